/*
 * Describes one contact: ID, name, department, post, image path, two tag IDs and company, read
 * from JSON keys "a" to "h". Two extra fields, a selection flag and an index string, get their
 * starting values here rather than from those keys. Equality and hashing look only at the contact
 * ID, so two entries with the same ID but different names count as one in sets and maps.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ContactCutEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable; changing it makes earlier
     * serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4263384058647674885L;

    @JsonCreator
    public ContactCutEntity(@JsonProperty("a") int contactID,
            @JsonProperty("b") String name,
            @JsonProperty("c") String department,
            @JsonProperty("d") String post,
            @JsonProperty("e") String profileImagePath,
            @JsonProperty("f") int systemTagOptionID,
            @JsonProperty("g") int systemTagID,
            @JsonProperty("h") String company) {
        super();
        this.contactID = contactID;
        this.name = name;
        this.department = department;
        this.post = post;
        this.profileImagePath = profileImagePath;
        this.systemTagOptionID = systemTagOptionID;
        this.systemTagID = systemTagID;
        this.company = company;
    }

    @JsonProperty("a")
    public int contactID;

    @JsonProperty("b")
    public String name;

    @JsonProperty("c")
    public String department;

    @JsonProperty("d")
    public String post;

    @JsonProperty("e")
    public String profileImagePath;

    @JsonProperty("f")
    public int systemTagOptionID;

    @JsonProperty("g")
    public int systemTagID;
    
    @JsonProperty("h")
    public String company;

    public boolean isSelect;
    
    /**
     * Every new instance starts with index "B", whichever constructor is used.
     */
    public String index = "B";
    
    public ContactCutEntity() {
        super();
    }

    /**
     * Uses only contactID, matching equals; for example contactID 5 gives 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + contactID;
        return result;
    }

    /**
     * getClass is compared, so an instance of a subclass never equals an instance of this class,
     * even with the same ID.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ContactCutEntity other = (ContactCutEntity) obj;
        if (contactID != other.contactID)
            return false;
        return true;
    }
}
