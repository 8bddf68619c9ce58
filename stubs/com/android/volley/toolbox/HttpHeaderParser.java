// Stand-in for Volley's toolbox HttpHeaderParser (a replacement doing the real work): the charset
// and date parsing that CachingStringRequest uses.
package com.android.volley.toolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaderParser {

    /** The charset of the Content-Type header, ISO-8859-1 when it names none. */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String parameter : contentType.split(";")) {
                String[] pair = parameter.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "ISO-8859-1";
    }

    /** An RFC 1123 date as milliseconds since the epoch, 0 when it cannot be parsed. */
    public static long parseDateAsEpoch(String date) {
        try {
            return rfc1123().parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatEpochAsRfc1123(long epoch) {
        return rfc1123().format(new Date(epoch));
    }

    private static SimpleDateFormat rfc1123() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
