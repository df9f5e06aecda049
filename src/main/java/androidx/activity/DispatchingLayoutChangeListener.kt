/*
 * Reacts to a view's layout changes with one of five actions chosen by kind, casting target to the
 * type that action needs. Kind 0 sends the view's visible rect to a channel when its bounds
 * change. Kinds 1 and 2 move a showing popup after a resize. Kind 3 decides whether the player
 * controls switch to minimal mode. Any other kind hands the bottom-edge shift to a chat window.
 * Kind 3 and the last kind post their follow-up work to a view instead of running it inside this
 * callback.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import kotlin.math.abs

public class DispatchingLayoutChangeListener(@JvmField public val target: Any, @JvmField public val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (this.kind) {
            0 -> {
                // Sends the visible rect only when the bounds moved or resized.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    val rect = Rect()
                    // The rect is measured after the change. trySend does not suspend, so if the
                    // channel cannot take it now, the rect is dropped and layout is not blocked.
                    view.getGlobalVisibleRect(rect)
                    (target as kotlinx.coroutines.channels.SendChannel<Rect>).trySend(rect)
                }
            }
            1 -> {
                // Kind 2 repeats these steps on the ExoPlayer2 control view, which uses the fields
                // a1 and c1 and the method t() in place of k, l and q().
                val controlView = target as androidx.media3.ui.h_2
                // Cases 1 and 2 react only to size changes, not to pure moves.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val popupWindow: PopupWindow = controlView.k
                    if (popupWindow.isShowing) {
                        // q() runs before the widths are read for the new position.
                        controlView.q()
                        val offsetX = controlView.width - popupWindow.width
                        val margin = controlView.l
                        // Example: width 1080, popup width 400, margin 16 gives x 664, and y is
                        // minus the popup height minus 16, which places it above the anchor. -1
                        // keeps the current size.
                        popupWindow.update(view, offsetX - margin, -popupWindow.height - margin, -1, -1)
                    }
                }
            }
            2 -> {
                val controlView = target as com.google.android.exoplayer2.ui.h_2
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val popupWindow: PopupWindow = controlView.a1
                    if (popupWindow.isShowing) {
                        controlView.t()
                        val offsetX = controlView.width - popupWindow.width
                        val margin = controlView.c1
                        popupWindow.update(view, offsetX - margin, -popupWindow.height - margin, -1, -1)
                    }
                }
            }
            3 -> {
                val manager = target as com.google.android.exoplayer2.ui.n

                // Sizes come from manager.a, not from the view passed to this callback.
                val playerView: View = manager.a
                // Space inside the padding.
                val availableWidth = playerView.width - playerView.paddingLeft - playerView.paddingRight
                val availableHeight = playerView.height - playerView.paddingBottom - playerView.paddingTop
                val centerView: View? = manager.c
                // Horizontal padding is subtracted only when the center view exists.
                val centerWidth = com.google.android.exoplayer2.ui.n.c(centerView) -
                    (if (centerView != null) centerView.paddingLeft + centerView.paddingRight else 0)
                var centerHeight: Int
                if (centerView == null) {
                    centerHeight = 0
                } else {
                    centerHeight = centerView.height
                    val layoutParams = centerView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        centerHeight += layoutParams.topMargin + layoutParams.bottomMargin
                    }
                }
                // Padding is taken off after the margins are added.
                centerHeight -= if (centerView != null) centerView.paddingTop + centerView.paddingBottom else 0
                // minWidth is the larger of the center width and the sum of n.c over manager.i and
                // manager.k.
                val minWidth = Math.max(
                    centerWidth,
                    com.google.android.exoplayer2.ui.n.c(manager.i) + com.google.android.exoplayer2.ui.n.c(manager.k)
                )
                val bottomBar: View? = manager.d
                var bottomBarHeight: Int
                // The bottom bar's height includes its vertical margins, but unlike the center
                // view's height, its padding is not removed.
                if (bottomBar == null) {
                    bottomBarHeight = 0
                } else {
                    bottomBarHeight = bottomBar.height
                    val layoutParams = bottomBar.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        bottomBarHeight += layoutParams.topMargin + layoutParams.bottomMargin
                    }
                }
                // Example: space 1000x600, minWidth 800, bar 100 and center 300 give 1000 > 800
                // and 600 > 500, so minimal mode is off. A height of 500 would turn it on.
                val minimalMode =
                    !(availableWidth > minWidth && availableHeight > bottomBarHeight * 2 + centerHeight)
                if (manager.A != minimalMode) {
                    manager.A = minimalMode
                    // Posted so the change runs after the current layout pass, and only when the
                    // mode flips.
                    view.post(com.google.android.exoplayer2.ui.k_2(manager, 0))
                }
                // This compares the listened view's old and new width, not manager.a's.
                val widthChanged = right - left != oldRight - oldLeft
                // Only in full mode, and only for width changes.
                if (!manager.A && widthChanged) {
                    view.post(com.google.android.exoplayer2.ui.l_2(manager, 0))
                }
            }
            else -> {
                val chatWindow: ChatWindow = target as ChatWindow
                // dy is positive when the bottom edge moved up; any nonzero shift is posted.
                val dy = oldBottom - bottom
                if (abs(dy) > 0) {
                    // Example: oldBottom 1800 and bottom 1200 give dy 600, which is passed with
                    // the window.
                    chatWindow.post(androidx.camera.view.ViewTaskRunnable(dy, chatWindow))
                }
            }
        }
    }
}
