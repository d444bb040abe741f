/*
 * Holds the temporary file names read from the JSON key M1. The field is final, so the list
 * reference is stored as given and never replaced.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetExistingTempFilesResult
{
    @JsonCreator
    public GetExistingTempFilesResult(
            @JsonProperty("M1")
            List<String> tempFileNames
            )
    {
        this.TempFileNames = tempFileNames;
    }
    
    @JsonProperty("M1")
    public final List<String> TempFileNames;
}
