package com.elvevo.app.models.response;

import java.io.Serializable;

/**
 * An entry may carry both Html content and a Url; this class does not choose between them.
 */
public class DLAgr implements Serializable  {

     int Id;

     // The description of the entry.
     String Description;

     // The HTML content of the entry.
     String Html;


     // The path to the web page with the content of the entry.
     String Url;

    public String getDescription() {
        return Description;
    }

    public String getHtml() {
        return Html;
    }

    public int getId() {
        return Id;
    }

    public String getUrl() {
        return Url;
    }

}
