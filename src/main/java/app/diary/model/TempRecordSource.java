package app.diary.model;

/**
 * One reading as the statistics charts read it: texts as stored, plus its fever status.
 */
public class TempRecordSource {
	public String name = "";
	public String dateText = "";
	public String celsiusText = "";
	public String fahrenheitText = "";
	public String pulseText = "";
	public String feverStatus = "";
}
