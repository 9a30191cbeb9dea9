package com.jalsavel.common.gdx.scene;

/**
 * The words the clock faces show. WEEKDAYS follows Calendar.DAY_OF_WEEK - 1, MONTHS
 * Calendar.MONTH; HOURS, MINUTES and TENS are indexed from one, so HOURS[0] is "one".
 */
public final class DateWords
{
    public static final String[] WEEKDAYS = {"Sunday", "Monday", "Tuesday", "Wednesday",
            "Thursday", "Friday", "Saturday"};

    public static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    public static final String[] HOURS = {"one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve"};

    public static final String[] MINUTES = {"one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};

    public static final String[] TENS = {"ten", "twenty", "thirty", "forty", "fifty"};
}
