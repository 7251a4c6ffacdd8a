// Stand-in for Kotlin's Regex: the compiled pattern as a field.
package text;

import java.util.regex.Pattern;

public final class SuffixPattern {
    public final Pattern pattern;

    public SuffixPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
