package app.messages;

/**
 * The periods of a "time ago" text, in the order they are tried: propertyKey is the key of the
 * period's message in the messages bundle, and predicate tells whether a distance in minutes (now
 * minus the time; negative for the future) falls in the period. ProfileActivity switches on the
 * ordinal, so the order must not change.
 */
public enum TimePeriod {
    NOW("ml.timeago.now", t -> t == 0L),
    ONEMINUTE_PAST("ml.timeago.oneminute.past", t -> t == 1L),
    XMINUTES_PAST("ml.timeago.xminutes.past", t -> t >= 2 && t <= 44),
    ABOUTANHOUR_PAST("ml.timeago.aboutanhour.past", t -> t >= 45 && t <= 89),
    XHOURS_PAST("ml.timeago.xhours.past", t -> t >= 90 && t <= 1439),
    ONEDAY_PAST("ml.timeago.oneday.past", t -> t >= 1440 && t <= 2519),
    XDAYS_PAST("ml.timeago.xdays.past", t -> t >= 2520 && t <= 43199),
    ABOUTAMONTH_PAST("ml.timeago.aboutamonth.past", t -> t >= 43200 && t <= 86399),
    XMONTHS_PAST("ml.timeago.xmonths.past", t -> t >= 86400 && t <= 525599),
    ABOUTAYEAR_PAST("ml.timeago.aboutayear.past", t -> t >= 525600 && t <= 655199),
    OVERAYEAR_PAST("ml.timeago.overayear.past", t -> t >= 655200 && t <= 914399),
    ALMOSTTWOYEARS_PAST("ml.timeago.almosttwoyears.past", t -> t >= 914400 && t <= 1051199),
    XYEARS_PAST("ml.timeago.xyears.past", t -> Math.round((float) (t / 525600L)) > 1),
    ONEMINUTE_FUTURE("ml.timeago.oneminute.future", t -> (int) t == -1),
    XMINUTES_FUTURE("ml.timeago.xminutes.future", t -> t <= -2 && t >= -44),
    ABOUTANHOUR_FUTURE("ml.timeago.aboutanhour.future", t -> t <= -45 && t >= -89),
    XHOURS_FUTURE("ml.timeago.xhours.future", t -> t <= -90 && t >= -1439),
    ONEDAY_FUTURE("ml.timeago.oneday.future", t -> t <= -1440 && t >= -2519),
    XDAYS_FUTURE("ml.timeago.xdays.future", t -> t <= -2520 && t >= -43199),
    ABOUTAMONTH_FUTURE("ml.timeago.aboutamonth.future", t -> t <= -43200 && t >= -86399),
    XMONTHS_FUTURE("ml.timeago.xmonths.future", t -> t <= -86400 && t >= -525599),
    ABOUTAYEAR_FUTURE("ml.timeago.aboutayear.future", t -> t <= -525600 && t >= -655199),
    OVERAYEAR_FUTURE("ml.timeago.overayear.future", t -> t <= -655200 && t >= -914399),
    ALMOSTTWOYEARS_FUTURE("ml.timeago.almosttwoyears.future", t -> t <= -914400 && t >= -1051199),
    XYEARS_FUTURE("ml.timeago.xyears.future", t -> Math.round((float) (t / 525600L)) < -1);

    public final String propertyKey;
    public final TimeCheck predicate;

    TimePeriod(String propertyKey, TimeCheck predicate) {
        this.propertyKey = propertyKey;
        this.predicate = predicate;
    }
}
