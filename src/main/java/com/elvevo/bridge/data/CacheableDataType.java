/*
 * Enum of cacheable data kinds, each pairing a Class with an optional reflection Type for Gson.
 * TypeToken subclasses capture generic types such as List<DO305.DLCards> that a Class alone cannot
 * express. isGeneric reports whether that Type is present, and the constructor rejects any
 * constant that has neither.
 */
package com.elvevo.bridge.data;

import com.google.gson.reflect.TypeToken;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface111Response;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**The common cachable data type
 *
 */
public enum  CacheableDataType {
    BENEFITS_DATA(Interface111Response.class, new TypeToken<Interface111Response>(){}.getType()),
    HCE_DATA(DO305.DLCards.class, new TypeToken<List<DO305.DLCards>>(){}.getType()),
    HCE_DATA_RAW(String.class,new TypeToken<List<String>>(){}.getType()),
    /**
     * With a null Type this constant is not generic and is described by Date.class alone.
     */
    IMAGE_COORDINATOR_DATE(Date.class,null),
    ENCRYPTED_PASSWORD(String.class,new TypeToken<String>(){}.getType());
    private Type reflectType;
    private Class dataClass;

    CacheableDataType(Class c ,Type t) {
        this.reflectType = t;
        this.dataClass = c;
        // Runs during enum initialisation, so a constant with both values null would make loading
        // the enum fail.
        if(dataClass==null && t==null) throw new IllegalStateException("One must specify dataClass or reflectType");
    }
    public Class getDataClass(){return dataClass;}
    public Type getReflectType() {
        return reflectType;
    }
    public boolean isGeneric() {return  reflectType!=null;}

}
