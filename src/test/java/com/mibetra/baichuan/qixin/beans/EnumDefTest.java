/*
 * Checks EnumDef's lookups: findDefinition returns the very constant object held for a value,
 * constants expose their numeric value, getDescription maps a code to its text, and a nested
 * class's definitions are counted.
 */
package com.mibetra.baichuan.qixin.beans;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class EnumDefTest {

    @Test
    public void theMergedConstantsAreFoundByTheNamesCallersUse() {
        assertSame(EnumDef.FeedAttachmentType.location, EnumDef.findDefinition(EnumDef.FeedAttachmentType, 4));
        assertEquals(1, EnumDef.FeedAttachmentType.AudioFile.value);
        assertEquals("Android", EnumDef.getDescription(EnumDef.Source, 303));
        // a nested class keeps its own constants beside the merged ones
        assertEquals(12, EnumDef.GetDefinitions(EnumDef.FBusinessTagType).size());
    }
}
