package unnamed;

import java.io.Serializable;

/**
 * A run of a post's text: plain (type 0), a web link (1), or a mention or topic (2, 3) that opens
 * target.
 */
public class TextPart implements Serializable {

    private static final long serialVersionUID = 1L;

    public int type;

    public String text;

    public String target;

    public TextPart(ActionSpec spec) throws RequestException {
        // Missing fields give type 0 (plain) and empty text and target, never null.
        type = spec.has("Type") ? spec.getInt("Type") : 0;
        text = spec.has("Text") ? spec.getString("Text") : "";
        target = spec.has("Target") ? spec.getString("Target") : "";
    }
}
