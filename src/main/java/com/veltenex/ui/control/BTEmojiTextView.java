/*
 * Text view that renders text through EmojiTransformer and, once enableURL has been called, adds
 * TypedLinkSpan spans over web addresses and phone numbers. setEmojiText is the entry point: it
 * clears the view on empty input and transforms the text. When URL mode is on, it also runs the
 * result through createSpannableString and sets it with a LinkMovementMethod. Static helpers wrap
 * a whole text in one click span and install link movement on any TextView.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.widget.BTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BTEmojiTextView extends BTextView
{

    private static final int ACTION_DIAL = 0;
    private static final int ACTION_ADD_CONTACT = 1;
    private static final int ACTION_COPY = 3;
    private static final int ACTION_ADD_CONTACT_NEW_CONTACT = 4;
    private static final int ACTION_ADD_CONTACT_EXISTING_CONTACT = 5;

    /**
     * Set only by enableURL, so once true every later setEmojiText call scans for links.
     */
    private boolean transferToURL = false;
    private boolean internalAppLink = false; 

    public BTEmojiTextView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public BTEmojiTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BTEmojiTextView(final Context context)
    {
        super(context);
    }

    public void setEmojiText(final String text)
    {
    	// Null or empty input clears the view instead of going through the transformer.
    	if (TextUtils.isEmpty(text))
    	{
    		setText("");
    	}
    	else
    	{
	        boolean withSpan = false;
	        // Emoji transformation always runs first, so link matching works on the transformed
	        // text.
	        SpannableString spannable = EmojiTransformer.transform(getContext(), text);
	
	        if (this.transferToURL)
	        {
	            spannable = createSpannableString(spannable);
	            withSpan = true;
	        }
	
	        // withSpan simply follows transferToURL and chooses between the link-aware setter and
	        // a plain setText.
	        if (withSpan)
	        {
	            this.setTextWithSpan(spannable);
	        } else
	        {
	            this.setText(spannable);
	        }
    	}

    }

    public static SpannableString transformEmoji(final Context context, final String text)
    {
        return EmojiTransformer.transform(context, text);
    }

    public static SpannableString makeLinkSpan(final CharSequence text, final View.OnClickListener listener)
    {
        final SpannableString styledString = new SpannableString(text);
        // INCLUSIVE_EXCLUSIVE over the full length means text inserted at the start joins the
        // span, while text appended at the end does not.
        styledString.setSpan(new ClickListenerSpan(listener), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return styledString;
    }

    public static void makeLinksFocusable(final TextView textview)
    {
        final MovementMethod m = textview.getMovementMethod();
        // An existing LinkMovementMethod is left alone, and one is installed only when the view's
        // links are clickable.
        if ((m == null) || !(m instanceof LinkMovementMethod))
        {
            if (textview.getLinksClickable())
            {
                textview.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public void enableURL()
    {
        // Only text set afterwards through setEmojiText gets link spans; text already shown is not
        // rescanned.
        this.transferToURL = true;
        this.setMovementMethod(LinkMovementMethod.getInstance());
    }

    LinkClickListener btOnLinkClickListener;
    public void setOnLinkClickListener(LinkClickListener listener)
    {
        btOnLinkClickListener = listener;
    }

    public void setTextWithSpan(SpannableString spannable)
    {
        this.setText(spannable);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        // The highlight color is replaced with getSolidColor() for text carrying link spans.
        this.setHighlightColor(this.getSolidColor());
    }

    /**
     * Marks web addresses and phone numbers in the text with link spans.
     */
    public SpannableString createSpannableString(SpannableString spannable)
    {
        // Two independent matchers run over the same text; the phone pattern takes an optional
        // leading plus followed by at least seven digits, e.g. +4915123 but not 123456.
        final Matcher matchWeb = Patterns.WEB_URL.matcher(spannable);
        final Matcher matchPhone = Pattern.compile("(\\+{0,1})[0-9]{7,}").matcher(spannable);
        final Matcher[] matchers = new Matcher[]
        { matchWeb, matchPhone };
        final LinkType[] links = new LinkType[]
        { LinkType.URL, LinkType.PHONE_NUMBER };
        // found[i] says whether matcher i currently sits on a match not yet used; each matcher is
        // primed with one find().
        final boolean[] found = new boolean[]
        { matchWeb.find(), matchPhone.find() };

        while (true)
        {
            int next = -1;
            // Picks the matcher whose current match starts earliest; the strict comparison keeps
            // the lower index on a tie, so a URL wins over a phone number starting at the same
            // offset.
            for (int i = 0; i < found.length; i++)
            {
                if (found[i])
                {
                    if (next == -1)
                    {
                        next = i;
                    } else
                    {
                        if (matchers[next].start() > matchers[i].start())
                        {
                            next = i;
                        }
                    }
                }
            }

            // Neither matcher has a match left.
            if (next == -1)
            {
                break;
            }

            // Gets the next link in the list and adds it to the spannable
            final Matcher nextMatcher = matchers[next];
            final int start = nextMatcher.start();
            final int end = nextMatcher.end();
            final String infotip = spannable.subSequence(start, end).toString();
            // The matched text itself is handed to the span as its infotip, together with the link
            // type.
            spannable.setSpan(new TypedLinkSpan(this, links[next], infotip), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Advances every matcher past the link just added
            for (int i = 0; i < found.length; i++)
            {
                // Drops every pending match that starts at or before the end of the link just
                // marked, so spans cannot overlap; e.g. after marking a phone number at 5..14, a
                // URL starting at 10 is skipped and one starting at 20 is kept.
                while (found[i] && matchers[i].start() <= end)
                {
                    found[i] = matchers[i].find();
                }
            }

        }
        return spannable;
    }
}
