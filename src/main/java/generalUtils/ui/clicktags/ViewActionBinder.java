/*
 * Stores integer ids on views as keyed tags and gives each bound view the same click listener.
 * That listener can read the id back through getEventId to tell the views apart. Positions use a
 * second tag key in the same way. Reads give -1 for a null view or for a missing or non-Integer
 * tag, and writes to a null view are ignored.
 */
package generalUtils.ui.clicktags;

import android.view.View;

import english.ngu.phap.practivce.R;

public final class ViewActionBinder
{
    private View.OnClickListener listener;

    private static int viewPositionKey = R.string.key_view_position;
    private static int eventIdKey = R.string.key_click_event_id;

    public ViewActionBinder(View.OnClickListener listener)
    {
        this.listener = listener;
    }

    public void bind(View view, int actionId)
    {
        // Zero passes and only negatives are refused, which keeps bound ids apart from the -1 that
        // reads return when there is no tag.
        if (actionId < 0)
        {
            throw new IllegalArgumentException("Event-Id should be a positive integer");
        }

        setEventId(view, actionId);
        view.setOnClickListener(listener);
    }

    public static int getViewPosition(View view)
    {
        return readIntTag(view, viewPositionKey);
    }

    public static int getEventId(View view)
    {
        return readIntTag(view, eventIdKey);
    }

    public static void setViewPosition(View view, int pos)
    {
        writeIntTag(view, viewPositionKey, pos);
    }

    public static void setEventId(View view, int eventId)
    {
        writeIntTag(view, eventIdKey, eventId);
    }

    private static int readIntTag(View view, int keyID)
    {
        if (view != null)
        {
            Object tag = view.getTag(keyID);

            if (tag != null && tag instanceof Integer)
            {
                return (int) tag;
            }
        }

        return -1;
    }

    private static void writeIntTag(View view, int key, int value)
    {
        if (view != null)
        {
            view.setTag(key, value);
        }
    }
}
