/*
 * Checks that DateFormatter formats in GMT+8 whatever the default zone is, and formats a null date
 * as one space.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateFormatterTest {
    @Test
    public void formatsInGmt8WhateverTheDeviceZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // Epoch zero is midnight UTC, which reads 08:00 in GMT+8 but the previous evening in
            // New York.
            assertEquals("1970-01-01 08:00", DateFormatter.INSTANCE.format(new Date(0), "yyyy-MM-dd HH:mm"));
            assertEquals(" ", DateFormatter.INSTANCE.format(null, "yyyy-MM-dd"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
