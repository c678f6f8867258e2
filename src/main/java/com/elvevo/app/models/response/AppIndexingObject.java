/*
 * Holds a parsed app-indexing payload. The DO object carries two lists of DLIndexItems entries:
 * one is matched by the field name DLIndexItems and the other by the JSON key "Category". Each
 * entry gives a category, search text and URL.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppIndexingObject implements Serializable {

    public DO DO;

    public DO getData() {
        return DO;
    }

    public class DO {

        public   List<DLIndexItems> DLIndexItems;

        public List<DLIndexItems> getItems() {
            return DLIndexItems;
        }

        @SerializedName("Category")
        private List<AppIndexingObject.DLIndexItems> category;

        public List<AppIndexingObject.DLIndexItems> getCategory() {
            return category;
        }
    }

    public static class DLIndexItems implements Serializable {

         String  category;
         String  search;
         String url ;

        public String getCategory() {
            return category;
        }

        public String getUrl() {
            return url;
        }

        public String getSearch() {
            return search;
        }
    }
}
