package com.brilanix.mobile.drummond_doctor.base;

import java.io.Serializable;

/**
 * Superclass of every response bean. Gson fills result and message from the JSON keys of the same
 * names: result "01" is success, "26" means log in again, anything else is an error whose text is
 * in message.
 */
public class BaseBean implements Serializable {

    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
