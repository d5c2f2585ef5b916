/*
 * Holds one stored ticket code: the full code text, a date string, a numeric date that the
 * database helper sorts by, and an event identifier. The four-argument constructor leaves id at 0,
 * and only rows read back through the helper get their real id.
 */
package com.zenrerex.ticket.holder;

public class TicketCode {

    /**
     * Declared long, but getAllCodes parses the stored key as an int before setting it.
     */
    long id;
    String wholeCode;
    String date;
    int integerDate;
    String eventIdentifier;

    public TicketCode(){

    }

    public TicketCode(String wholecode, String date, int integer_date, String identifier){
        this.wholeCode = wholecode;
        this.date = date;
        this.integerDate = integer_date;
        this.eventIdentifier = identifier;
    }

    public long getId(){
        return this.id;
    }

    public void setIntegerDate(int integerDate) {
        this.integerDate = integerDate;
    }

    public void setId(long id){
        this.id = id;
    }

    public void setWholeCode(String wholeCode) {
        this.wholeCode = wholeCode;
    }

    public String getWholeCode(){
        return this.wholeCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate(){
        return this.date;
    }

    public void setEventIdentifier(String eventIdentifier) {
        this.eventIdentifier = eventIdentifier;
    }

    public int getIntegerDate(){
        return this.integerDate;
    }

    public String getEventIdentifier(){
        return this.eventIdentifier;
    }

}
