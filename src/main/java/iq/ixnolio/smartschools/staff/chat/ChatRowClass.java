/*
 * Holds one chat message for ChatArrayAdapter: its side, text, time, a date or "empty" for none,
 * and "ltr" or "rtl".
 */
package iq.ixnolio.smartschools.staff.chat;

class ChatRowClass {
    boolean left;
    String message;
    String time;
    String date;
    String direction;

    ChatRowClass(boolean left, String message, String time ,String date, String direction) {
        this.left = left;
        this.message = message;
        this.time= time;
        this.date = date;
        this.direction = direction;
    }
}
