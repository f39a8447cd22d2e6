/** Stand-in for BadgeView (q.rorbin:badgeview, not served): a badge on a target view showing a count or a dot. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /** Distance of the badge from the target's top and end edges. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** 0 hides the badge, a negative number shows a dot, a positive one shows the number (99+ above 99). */
    Badge setBadgeNumber(int badgeNum);
}
