/*
 * Input filter for an edit text that strips a fixed set of symbol characters and surrogate pairs
 * from typed or pasted text before it enters the field.
 */
package com.RallaLor.jywl.widget;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class EmojiInputFilter
    implements InputFilter
{

    EmojiInputFilter(MyEditText myedittext)
    {
        editText = myedittext;
    }

    public CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        StringBuffer stringbuffer = new StringBuffer();
        int i1 = i;
        do
        {
            if(i1 >= j)
                break;
            char c = charsequence.charAt(i1);
            // A high surrogate of either listed value is dropped together with the character after
            // it, removing the whole pair. The other listed characters are single chars and only
            // they are skipped. Every remaining char is copied in order, so the result is shorter
            // than j - i whenever something was removed.
            if(c != '\uD83C' && c != '\uD83D' && c != '\u274C' && c != '\u2615' && c != '\u26BD' && c != '\u2753' && c != '\u2728' && c != '\u2B50' && c != '\u26A1' && c != '\u2601' && c != '\u2B55' && c != '\u26C4')
                stringbuffer.append(c);
            else
            if(c == '\uD83C' || c == '\uD83D')
                i1++;
            i1++;
        } while(true);
        // When nothing was removed, spans are copied over so styled input keeps its styling.
        if(charsequence instanceof Spanned && stringbuffer.length() == j - i)
        {
            SpannableString spannablestring = new SpannableString(stringbuffer);
            TextUtils.copySpansFrom((Spanned)charsequence, i, j, null, spannablestring, 0);
            return spannablestring;
        } else
        {
            return stringbuffer;
        }
    }

    final MyEditText editText;
}
