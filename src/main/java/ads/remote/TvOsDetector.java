/*
 * Maps a TV model name to one of three OS labels from a single character taken from the name. The
 * character is the first one of the third letter-or-digit run, and the label returned is the one
 * whose letter list contains it. TYZEN_OS is the fallback when no list matches.
 */
package ads.remote;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TvOsDetector {

    public static final TvOsDetector INSTANCE = new TvOsDetector();


    private static final List<String> tyzenModels = CollectionsKt.listOf("K", "M", "N", "Q", "R", "T", "A", "B", "C");
    private static final List<String> transitionModels = CollectionsKt.listOf("H", "J");
    private static final List<String> samsungModels = CollectionsKt.listOf("D", "E", "F");
    /**
     * HashMap iteration order is unspecified, but the three letter lists share no letter, so the
     * order does not change which key is returned.
     */
    private static final HashMap<String, List<String>> osModelMap = MapsKt.hashMapOf(
            TuplesKt.to("TYZEN_OS", tyzenModels),
            TuplesKt.to("TRANSITION_OS", transitionModels),
            TuplesKt.to("SAMSUNG_OS", samsungModels)
    );

    private TvOsDetector() {
    }

    public final String detectOs(String modelName) {
        // first character of the third letter or digit group of the model name
        MatchResult matchResult = SequencesKt.elementAtOrNull(new Regex("[a-zA-Z]+|\\d+").findAll(modelName, 0), 2);
        String value;
        char letter;
        if (matchResult != null && (value = matchResult.getValue()) != null) {
            letter = StringsKt.first(value);
        } else {
            // Fewer than three runs yield a space, which matches no list and ends in the fallback.
            letter = ' ';
        }
        for (Map.Entry<String, List<String>> entry : osModelMap.entrySet()) {
            String key = entry.getKey();
            for (String modelLetter : entry.getValue()) {
                // The match ignores case, so a lowercase model letter still matches.
                if (StringsKt.contains(modelLetter, letter, true)) {
                    return key;
                }
            }
        }
        return "TYZEN_OS";
    }
}
