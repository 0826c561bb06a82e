package unnamed;

/**
 * What a new-content alarm carries from the check to the alert and on to main (the extras SCID,
 * SoftID, NewLastID, NewContent, ZhuiType, ZhuiID).
 */
public class AlarmInfo {

    public int scId;

    public int softId;

    /**
     * A long, while the other ids are int.
     */
    public long newLastId;

    public String newContent;

    public int zhuiType;

    public int zhuiId;
}
