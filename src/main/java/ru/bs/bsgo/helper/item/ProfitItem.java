/*
 * Holds a type string, a value and a ticket count; they are set once in the constructor and only
 * read afterwards.
 */
package ru.bs.bsgo.helper.item;

public class ProfitItem {

    private String type;

    private int value;

    private int tickets;

    public ProfitItem(String type, int value, int tickets){
        this.type = type;
        this.value = value;
        this.tickets = tickets;
    }

    public int getTickets() {
        return tickets;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
