// Stands in for EpMedia's CmdList: the words of an ffmpeg command line.
package VideoHandle;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {
    public CmdList append(String s) {
        add(s);
        return this;
    }

    public CmdList append(long l) {
        add(String.valueOf(l));
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String s : this) {
            sb.append(sb.length() > 0 ? " " : "").append(s);
        }
        return sb.toString();
    }
}
