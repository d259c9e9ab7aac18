/*
 * Turns Unix timestamps and millisecond durations into display strings, using Android's DateFormat
 * patterns in the device's default time zone. Most formatters take seconds and multiply by 1000
 * before loading a fresh Calendar. formatDateTime24 and the two duration formatters work on
 * milliseconds directly. Loading the class runs the static initializer, which switches the
 * process-wide default locale to English; any later code that reads the default locale is affected
 * too.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

	static Locale locale;

	static {
		// Runs once, when the class is first used; after that, Locale.getDefault() returns English
		// for the whole process.
		locale = Locale.ENGLISH;
		Locale.setDefault(Locale.ENGLISH);
	}

	/**
	 * Compares the timestamp with today's date after its hour and minute are set to zero. A later
	 * moment shows only the time ("hh:mm a", 12-hour); an earlier one shows the date as
	 * yyyy-MM-dd.
	 */
	public static String formatTimeOrDate(long seconds) {
		Calendar c = Calendar.getInstance(locale);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		long start_today = c.getTimeInMillis();
		// The same Calendar is moved to the target moment only after start_today has been read
		// from it.
		c.setTimeInMillis(seconds * 1000);
		if(seconds * 1000 > start_today){
			return DateFormat.format("hh:mm a", c).toString();
		} else  {
			return DateFormat.format("yyyy-MM-dd", c).toString();
		}
	}
	/**
	 * Splits the argument as milliseconds into days, hours, minutes and seconds by taking
	 * remainders in turn. Fields are not zero-padded, and the day field is left out when it is
	 * zero. For 90,061,000 ms, d=1, h=1, m=1 and s=1, giving "1:1:1:1"; 3,661,000 ms gives
	 * "1:1:1".
	 */
	public static String formatRemaining(long seconds) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(seconds);

		long d = seconds / (1000 * 60 * 60 * 24);
		long h = (seconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		long m = ((seconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
		long s = (((seconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

		if(d > 0) {
			return d + ":" + h + ":" + m + ":" + s;
		}

		else return h + ":" + m + ":" + s;
	}
	/**
	 * Works like formatRemaining but stops at minutes, pads hours and minutes to two digits, and
	 * returns "00:00" for negative input. For 3,900,000 ms, d=0, h=1 and m=5, giving "01:05". For
	 * 90,061,000 ms the result is "1:01:01", with the day count unpadded.
	 */
	public static String formatRemainingToMinutes(long seconds) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(seconds);
		if (seconds < 0){
			return "00:00";
		}

		long d = seconds / (1000 * 60 * 60 * 24);

		long h = (seconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		String hh;
		if(h >=10){
			hh = String.valueOf(h);
		} else {
			hh = "0" + h;
		}

		long m = ((seconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
		String mm;
		if(m >=10){
			mm = String.valueOf(m);
		} else {
			mm = "0" + m;
		}

		long s = (((seconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

		if(d > 0) {
			return d + ":" + hh + ":" + mm;
		} else {
			// With no whole days, hour and minute fields both 0 return the fixed text instead of hh:mm.
			if(h > 0 || m > 0){
				return hh + ":" + mm;
			}
			return "اقل من دقيقة";
		}
	}
	/**
	 * "hh" together with "a" gives a 12-hour clock with an AM/PM marker; the HH patterns use a
	 * 24-hour clock.
	 */
	public static String formatDateAndTimeAndSecondsAM_PM(long timestamp_SecondBased){
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return DateFormat.format("yyyy-MM-dd hh:mm:ss a", c).toString();
	}
	public static String formatDateAndTimeAndSeconds(long timestamp_SecondBased){
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return DateFormat.format("yyyy-MM-dd HH:mm:ss", c).toString();
	}
	/**
	 * Unlike the formatters around it, this one takes milliseconds and does not multiply by 1000.
	 */
	public static String formatDateTime24(long timestamp_MillisecondBased) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp_MillisecondBased);
		return DateFormat.format("yyyy-MM-dd HH:mm", c).toString();
	}
	public static String formatDateTime(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return DateFormat.format("yyyy-MM-dd hh:mm a", c).toString();
	}
	public static String formatShort(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return DateFormat.format("dd-MM-yyyy", c).toString();
	}
	public static String formatShortWithDash(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return DateFormat.format("yyyy-MM-dd", c).toString();
	}
	public static String formatTimeOnly(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return DateFormat.format("hh:mm a", c).toString();
	}
	/**
	 * The weekday name comes from getDisplayName in Arabic, while the numeric date comes from
	 * DateFormat, so the two parts of the string are produced under different locales.
	 */
	public static String formatDateWithDayName(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("Ar")) + " " + DateFormat.format("dd/MM/yyyy", c).toString();
	}
	public static String formatDateTimeWithDayName(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("Ar")) + " " + DateFormat.format("dd/MM/yyyy hh:mm a", c).toString();
	}
	public static String getDayName(long timestamp_SecondBased) {
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(timestamp_SecondBased * 1000);
		return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("Ar"));
	}
	/**
	 * getRawOffset leaves out daylight saving, and TimeUnit.convert truncates toward zero. A +5:30
	 * zone (19,800,000 ms) therefore yields 5, and a -3:30 zone yields -3.
	 */
	public static int timeZoneOffsetInHours(){
		int offsetInMillisec = new GregorianCalendar(TimeZone.getDefault())
				.getTimeZone().getRawOffset();

		return (int) TimeUnit.HOURS.convert(offsetInMillisec, TimeUnit.MILLISECONDS);
	}

}
