/*
 * Unit tests TopicTextUtils under the Robolectric runtime. They cover topic extraction and
 * highlighting of #…# spans, and keyword highlighting that treats the keyword as literal text
 * rather than a regular expression.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TopicTextUtilsTest {

    @Test
    public void topicsAreExtractedAndHighlighted() {
        // Two topics are found. "##" has nothing between its marks, so it yields neither a topic
        // nor a span.
        String text = "今天#晒单#和#海淘#，## 不算";
        assertEquals(Arrays.asList("晒单", "海淘"), TopicTextUtils.extractTopics(text));
        SpannableString s = TopicTextUtils.highlightTopics(TestSupport.app(), text);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // The highlighted span includes both # marks, covering "#晒单#" rather than just 晒单.
        assertEquals("#晒单#", text.substring(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0])));
    }

    @Test
    public void keywordWithRegexCharactersIsPlainText() {
        String text = "运费(含税)+关税 与 运费含税";
        // Read as a pattern, "(含税)+" would match 含税 in both places. Read as literal text it
        // matches only once, in the first half.
        SpannableString s = TopicTextUtils.highlightKeyword(text, "(含税)+", 0xffff0000);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The literal "(含税)+" starts after the two characters 运费, at index 2. It is five
        // characters long, so it ends at 7.
        assertEquals(2, s.getSpanStart(spans[0]));
        assertEquals(7, s.getSpanEnd(spans[0]));
    }
}
