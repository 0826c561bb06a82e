package unnamed;

/**
 * A server notice the update checker shows: the notice id and the day of the check, stored when
 * the user answers so the notice is not shown again, and the download URL it offers ("" for none).
 */
public class UpdateInfo {

    public UpdateChecker checker;

    /**
     * Stored as the last read, so later checks ask only for newer notices.
     */
    public int lastId;

    public String checkDate;

    public String url;

    public UpdateInfo(UpdateChecker checker, int lastId, String checkDate, String url) {
        this.checker = checker;
        this.lastId = lastId;
        this.checkDate = checkDate;
        this.url = url;
    }
}
