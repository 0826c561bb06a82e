package unnamed;

/**
 * What an in-page link asks for (LinkInfo.actionType): an action of the page, a group of actions,
 * the server's items of a ZID, or one item fetched by its id.
 */
public final class ActionType {

    /**
     * These are LinkInfo.actionType values, separate from ActionItem.actionType.
     */
    public static final int ACTION = 1;

    public static final int ACTIONGROUP = 2;

    public static final int ACTIONITEMS = 3;

    public static final int ACTIONITEM = 4;
}
