/*
 * Plain mutable holder for one diary reading as loaded from or written to the table. Each
 * measurement is kept both as display text and as a float, along with date parts, picker indexes
 * and derived date, time and month-name texts. The constructor sets every string to empty and
 * every number to 0, so no field starts null.
 */
package app.diary.model;

public class TempRecord {
	
	// Variables
	public String rowId;
	public String nameText;
	public String tagsText;
	public String dateText;
	public String celsiusText;
	public String fahrenheitText;
	public String pulseText;
	public String timeText;
	public String dateAlt;
	public int day;
	public int monthValue;
	public String monthName;
	public int yearValue;
	public int hour;
	public float celsius;
	public float fahrenheit;
	public float pulse;
	public int celsiusIndex;
	public int fahrenheitIndexValue;
	public int pulseIndexValue;
	
	// Constructor
	public TempRecord()
	{
		rowId = "";
		nameText = "";
		tagsText = "";
		dateText = "";
		celsiusText = "";
		celsiusIndex = 0;
		celsius = 0;
		fahrenheitText = "";
		fahrenheitIndexValue = 0;
		fahrenheit = 0;
		pulseText = "";
		pulseIndexValue = 0;
		pulse = 0;
		day = 0;
		monthValue = 0;
		monthName = "";
		yearValue = 0;
		hour = 0;
		dateAlt = "";
		timeText = "";

	}
	

}
