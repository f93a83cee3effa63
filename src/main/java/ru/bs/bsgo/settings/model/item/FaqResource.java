/*
 * Gson sets the two private fields by name. A key missing from the JSON leaves its getter
 * returning null.
 */
package ru.bs.bsgo.settings.model.item;

import java.io.Serializable;

/**
 * One FAQ entry as the server sends it in "data": {question, reply}.
 */
public class FaqResource implements Serializable {

    private String question;
    private String reply;

    public String getQuestion() {
        return question;
    }

    public String getReply() {
        return reply;
    }
}
