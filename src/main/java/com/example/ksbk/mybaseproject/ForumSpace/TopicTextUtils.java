/*
 * Finds and colours #topic# tags in post text, and colours a search keyword. Both colouring
 * methods return a new SpannableString and leave their input unchanged.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicTextUtils {

    public static List<String> extractTopics(String text) {
        List<String> topics = new ArrayList<>();
        // A tag is a '#', then one or more non-'#' characters, then '#'. For "a #x# b #y#" the
        // result is [x, y], and "##" matches nothing. Matches never overlap, so in "#a#b#" only a
        // is found.
        Matcher matcher = Pattern.compile("#[^#]+#").matcher(text);
        while (matcher.find()) {
            String topic = matcher.group();
            topics.add(topic.substring(1, topic.length() - 1));
        }
        return topics;
    }


    public static SpannableString highlightTopics(Context context, String text) {
        SpannableString topicText = new SpannableString(text);
        Matcher matcher = Pattern.compile("#[^#]+#").matcher(text);
        while (matcher.find()) {
            // Each span covers the whole tag, including both '#' characters.
            topicText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return topicText;
    }

    /**
     * keyword is matched literally, so characters such as '.' or '(' in it are plain text.
     */
    public static SpannableString highlightKeyword(CharSequence text, String keyword, int color) {
        SpannableString topicText = new SpannableString(text);
        Pattern pattern= Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(text.toString());
        while (matcher.find()) {
            topicText.setSpan(new ForegroundColorSpan(color),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return topicText;
    }
}
