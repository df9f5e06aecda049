/*
 * Shows a countdown split into hours, minutes and seconds cells, plus a title, a subtitle and a
 * tag, and swaps them for an end state when time runs out. setData binds the views and starts a
 * CountdownTickTimer that ticks every second; each tick stores the time left in remainingMillis
 * and redraws the digits. Lifecycle, focus and window attach/detach callbacks record
 * pausedAtMillis and cancel the timer, and later restart it with the paused time taken off. When
 * the count ends, onTimerFinished either plays a background Lottie animation or shows the
 * bottom-container state and reports the end action to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.content.Context
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TimeUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.data.TimerEndState
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * The interaction receives tag clicks and the timer-complete action; when it is null, both are
 * dropped silently.
 */
class TimerSnippetType6 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0,
    val interaction: TimerInteraction? = null,
) : ConstraintLayout(
    context,
    attributeSet,
    defAttrStyle
),
    DataBindable<TimerSnippetType6Data>,
    SwitcherRenderer {

    /**
     * The bound data; its isTimerFinished flag is written here, so a later setData with the same
     * object goes straight to the end state.
     */
    var snippetData: TimerSnippetType6Data? = null

    /**
     * The only running timer; it is replaced, not reused, on every start.
     */
    var countdownTimer: CountdownTickTimer? = null

    /**
     * Milliseconds left, as of the last start or tick; null until a countdown starts and reset by
     * setData.
     */
    var remainingMillis: Long? = null

    /**
     * Wall-clock time of the last pause; non-null means the next resume must subtract the paused
     * span.
     */
    var pausedAtMillis: Long? = null

    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val hoursView: StaticTextView?
    private val hoursTitleView: StaticTextView?
    private val hoursSeparatorView: StaticTextView?
    private val minsView: StaticTextView?
    private val minsTitleView: StaticTextView?
    private val minsSeparatorView: StaticTextView?
    private val secsView: StaticTextView?
    private val secsTitleView: StaticTextView?
    private val lottieView: ZLottieAnimationView?
    private val tagView: ZTag?

    private var tagData: TagData? = null

    /**
     * Resolved on first use, after the view has a context; used as the scaled text size when
     * shouldScaleFont is true.
     */
    private val sizeDimen50: Int by lazy {
        AtomicViewUtils.getDimensionPixelSize(R.dimen.size_50, context)
    }

    /**
     * Walks snippetData, timerData and timerEndState, giving null if any link is missing.
     */
    private val timerCompleteAction: ActionItemData?
        get() {
            val snippetData = snippetData
            var action: ActionItemData? = null
            if (snippetData != null) {
                val timerData = snippetData.timerData
                if (timerData != null) {
                    val timerEndState: TimerEndState? = timerData.timerEndState
                    if (timerEndState != null) {
                        action = timerEndState.timerEndAction
                    }
                }
            }
            return action
        }

    /**
     * Takes whole seconds, not milliseconds; 7265 s becomes 2 and shows as "02". Hours are not
     * wrapped, so 360000 s shows "100".
     */
    private fun setHoursRemainingTime(remainingTime: Long) {
        var remainingTime = remainingTime
        // Cells without both a title and a content are left untouched.
        if (!hasHoursContent()) {
            return
        }
        remainingTime /= 3600

        var milliesStr = remainingTime.toString()
        if (milliesStr.toInt() < 10) {
            milliesStr = "0" + milliesStr
        }
        hoursView?.setText(milliesStr)
    }

    private fun setMinsRemainingTime(remainingTime: Long) {
        if (!hasMinsContent()) {
            return
        }
        // The helper's result is padded to two digits, so 5 shows as "05".
        var milliesStr = TimeUtils.getMinutes(remainingTime).toString()
        if (milliesStr.toInt() < 10) {
            milliesStr = "0" + milliesStr
        }
        minsView?.setText(milliesStr)
    }

    private fun setSecsRemainingTime(remainingTime: Long) {
        if (!hasSecsContent()) {
            return
        }
        var milliesStr = TimeUtils.getSeconds(remainingTime).toString()
        if (milliesStr.toInt() < 10) {
            milliesStr = "0" + milliesStr
        }
        secsView?.setText(milliesStr)
    }

    /**
     * A null duration leaves any current timer running. Otherwise the old timer is cancelled
     * first, so two timers never write the same digits, and the digits are drawn at once, before
     * the first tick.
     */
    private fun startCountdown(countDownDuration: Long?) {
        countDownDuration?.let {
            countdownTimer?.cancel()
            countdownTimer = null
            updateRemainingTime(it)
            remainingMillis = it
            countdownTimer = CountdownTickTimer(it, this)
            countdownTimer?.start()
        }
    }

    /** The action of the timer's end state (reported when the end animation finishes). */
    val currentData: ActionItemData?
        get() = timerCompleteAction

    /** Shows the ended state once the end animation has played. */
    fun handleTimerEnd() = showTimerCompleteState()

    fun isDurationMissing(): Boolean {
        return snippetData?.timerData?.duration == null
    }

    /**
     * RESUMED resumes from the recorded pause. STARTED-but-not-RESUMED records the pause and
     * cancels the timer but keeps the reference. Lower states change nothing.
     */
    fun onLifecycleStateChanged(activityLifeCycleState: Lifecycle.State) {
        if (isDurationMissing()) {
            return
        }

        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            resumeTimer()
        } else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            pausedAtMillis = System.currentTimeMillis()
            countdownTimer?.cancel()
        }
    }

    /**
     * True records the pause and drops the timer. False starts or resumes.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        if (isDurationMissing()) {
            return
        }

        if (hasFocus) {
            pausedAtMillis = System.currentTimeMillis()
            countdownTimer?.cancel()
            countdownTimer = null
        } else {
            startOrResumeTimer()
        }
    }

    /**
     * Setting isTimerFinished stops resumeTimer from restarting the count and makes setData show
     * the end state.
     */
    private fun onTimerFinished() {
        countdownTimer?.cancel()
        snippetData?.isTimerFinished = true

        val bgAnimationData = snippetData?.bgAnimation
        if (bgAnimationData != null) {
            // Hide the timer content and play the background animation in its place
            titleView?.let { UiViewUtils.hide(it) }
            subtitleView?.let { UiViewUtils.hide(it) }
            hoursView?.let { UiViewUtils.hide(it) }
            hoursTitleView?.let { UiViewUtils.hide(it) }
            hoursSeparatorView?.let { UiViewUtils.hide(it) }
            minsView?.let { UiViewUtils.hide(it) }
            minsTitleView?.let { UiViewUtils.hide(it) }
            minsSeparatorView?.let { UiViewUtils.hide(it) }
            secsView?.let { UiViewUtils.hide(it) }
            secsTitleView?.let { UiViewUtils.hide(it) }
            tagView?.let { UiViewUtils.hide(it) }
            // The animation height follows the root view's width. A width of 1080 with a ratio of
            // 2.0 gives 540. A missing ratio gives a square.
            val heightRatio = snippetData?.bgAnimation?.heightRatio ?: 1.0f
            val width = rootView.width.toFloat()
            val newHeight = (width / heightRatio).toInt()
            val layoutParams = lottieView?.layoutParams
            layoutParams?.height = newHeight

            lottieView?.let {
                val repeatCount = snippetData?.bgAnimation?.repeatCount ?: 0
                it.loadAnimation(bgAnimationData, repeatCount)
                // Here the interaction is not told; per currentData's doc, the end action is
                // reported once the animation finishes.
                it.addAnimatorListener(TimerAnimatorListener(this))
            }
        } else {
            showTimerCompleteState()
            // Without an animation, the end state and the callback happen straight away.
            interaction?.onType6TimerComplete(timerCompleteAction)
        }
    }

    /**
     * It starts fresh only when no timer exists and no pause was recorded. A duration of 90 s
     * becomes 90000 ms.
     */
    private fun startOrResumeTimer() {
        if (countdownTimer == null && pausedAtMillis == null) {
            startCountdown(snippetData?.timerData?.duration?.times(DateUtils.SECOND_IN_MILLIS))
        } else {
            resumeTimer()
        }
    }

    private fun resumeTimer() {
        if (isDurationMissing()) {
            return
        }

        // A finished timer never restarts, even if a pause was recorded.
        if (pausedAtMillis != null && snippetData?.isTimerFinished != true) {
            val now = System.currentTimeMillis()
            val elapsedTimeMillis = now - (pausedAtMillis ?: 0L)
            // Cleared before restarting, so a second resume cannot subtract the same pause twice.
            pausedAtMillis = null

            // Continue with the time left after the pause, or finish if it already ran out
            if ((remainingMillis ?: 0L) > elapsedTimeMillis) {
                val newRemainingMills = remainingMillis?.minus(elapsedTimeMillis)

                startCountdown(newRemainingMills)
            } else {
                onTimerFinished()
            }
        }
    }

    /**
     * Replaces the title, subtitle and tag with those of timerType6BottomContainer.
     */
    private fun showTimerCompleteState() {
        lottieView?.let { UiViewUtils.hide(it) }

        val textData = snippetData?.timerType6BottomContainer?.title.toZTextData()

        IconViewBinder.setTextData(
            titleView,
            data = textData
        )

        val subtitleData = snippetData?.timerType6BottomContainer?.subtitle.toZTextData()

        IconViewBinder.setTextData(
            subtitleView,
            data = subtitleData
        )

        if (snippetData?.shouldScaleFont == true) {
            subtitleView?.setTextSize(sizeDimen50.toFloat())
        }

        val tag = snippetData?.timerType6BottomContainer?.tagData

        tagView?.setZTagDataWithVisibility(
            data =
            ZTagData.create(
                tag
            ))
        tagView?.setBackgroundColorOrGradient(tag)

        // Stored so the tracking set up in init reports the end-state tag from now on.
        tagData = tag
    }

    /**
     * True when the title or the content is present. False when timerData is null.
     */
    private fun hasHoursContent(): Boolean {
        val timerData = snippetData?.timerData
        return (!(timerData?.hoursTitle == null && timerData?.hoursContent == null))
    }

    private fun hasMinsContent(): Boolean {
        val timerData = snippetData?.timerData
        return (!(timerData?.minsContent == null && timerData?.minsTitle == null))
    }

    private fun hasSecsContent(): Boolean {
        val timerData = snippetData?.timerData
        return (!(timerData?.secondsTitle == null && timerData?.secondsContent == null))
    }

    /**
     * Integer division drops the partial second, so 3725400 ms becomes 3725 s, which shows 01
     * hours.
     */
    private fun updateRemainingTime(remainingTimeMillis: Long) {
        val remainingTimeSecs = remainingTimeMillis / 1000

        setHoursRemainingTime(remainingTimeSecs)
        setMinsRemainingTime(remainingTimeSecs)
        setSecsRemainingTime(remainingTimeSecs)

        // The ":" is written only into separators that setData left visible.
        if (hoursSeparatorView?.visibility == VISIBLE) {
            hoursSeparatorView?.setText(":")
        }

        if (minsSeparatorView?.visibility == VISIBLE) {
            minsSeparatorView?.setText(":")
        }
    }

    override fun onAttachToWindow() {
        // The View's own attach handling runs first, then the count starts or continues.
        onAttachedToWindow()
        startOrResumeTimer()
    }

    override fun onDetachFromWindow() {
        onDetachedFromWindow()
        // Recording the pause and nulling the timer means a later attach takes the resume path and
        // subtracts the time spent detached.
        pausedAtMillis = System.currentTimeMillis()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun setData(data: TimerSnippetType6Data?) {
        this.snippetData = data
        // A null only replaces snippetData; the views and any running timer stay as they are.
        if (data == null) return

        countdownTimer?.cancel()
        // Clearing both means a bind never inherits the previous item's countdown or pause.
        remainingMillis = null
        pausedAtMillis = null

        lottieView?.let { UiViewUtils.hide(it) }

        IconViewBinder.setTextData(
            titleView,
            data = data.title.toZTextData()
        )

        IconViewBinder.setTextData(
            subtitleView,
            data = data.subtitle.toZTextData()
        )

        if (snippetData?.shouldScaleFont == true) {
            subtitleView?.setTextSize(sizeDimen50.toFloat())
        }

        tagView?.setZTagDataWithVisibility(
            data =
            ZTagData.create(
                data.tagData
            ))
        tagView?.setBackgroundColorOrGradient(data.tagData)

        // Kept for the tag tracking lambda, which reads it at event time.
        tagData = data.tagData

        // Already-finished data shows the end state and starts no countdown.
        if (snippetData?.isTimerFinished == true) {
            showTimerCompleteState()
        } else {
            data.timerData?.let { timerData ->

                IconViewBinder.setTextData(
                    hoursView,
                    data = timerData.hoursContent.toZTextData()
                )

                IconViewBinder.setTextData(
                    hoursTitleView,
                    data = timerData.hoursTitle.toZTextData()
                )

                IconViewBinder.setTextData(
                    hoursSeparatorView,
                    data = timerData.separatorData.toZTextData()
                )

                IconViewBinder.setTextData(
                    minsView,
                    data = timerData.minsContent.toZTextData()
                )

                IconViewBinder.setTextData(
                    minsTitleView,
                    data = timerData.minsTitle.toZTextData()
                )

                IconViewBinder.setTextData(
                    minsSeparatorView,
                    data = timerData.separatorData.toZTextData()
                )

                IconViewBinder.setTextData(
                    secsView,
                    data = timerData.secondsContent.toZTextData()
                )

                IconViewBinder.setTextData(
                    secsTitleView,
                    data = timerData.secondsTitle.toZTextData()
                )

                if (snippetData?.shouldScaleFont == true) {
                    hoursSeparatorView?.setTextSize(sizeDimen50.toFloat())
                    hoursView?.setTextSize(sizeDimen50.toFloat())
                    minsView?.setTextSize(sizeDimen50.toFloat())
                    minsSeparatorView?.setTextSize(sizeDimen50.toFloat())
                    secsView?.setTextSize(sizeDimen50.toFloat())
                }

                // A separator is shown only when the units on both of its sides are present
                if (hasSecsContent() && hasMinsContent()) {
                    minsSeparatorView?.visibility = VISIBLE
                } else {
                    minsSeparatorView?.let { UiViewUtils.hide(it) }
                }

                if (hasHoursContent() && hasMinsContent()) {
                    hoursSeparatorView?.visibility = VISIBLE
                } else {
                    hoursSeparatorView?.let { UiViewUtils.hide(it) }
                }
            }

            // The duration is given in seconds; a null duration leaves the digits as bound, with
            // no countdown.
            startCountdown(data.timerData?.duration?.times(DateUtils.SECOND_IN_MILLIS))
        }
    }

    init {
        // Must run before the lookups below, which read views from this inflated layout.
        inflate(context, R.layout.layout_timer_snippet_type_6, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        hoursView = findViewById(R.id.timerHour)
        hoursTitleView = findViewById(R.id.timerHourTitle)
        hoursSeparatorView = findViewById(R.id.timerSeparator1)
        minsView = findViewById(R.id.timerMins)
        minsTitleView = findViewById(R.id.timerMinsTitle)
        minsSeparatorView = findViewById(R.id.timerSeparator2)
        secsView = findViewById(R.id.timerSeconds)
        secsTitleView = findViewById(R.id.timerSecondsTitle)
        lottieView = findViewById(R.id.lottie_view)
        tagView = findViewById(R.id.tag)

        // The data lambda is evaluated lazily, so clicks report whichever tag is current rather
        // than the one present at construction.
        tagView?.let {
            AtomicViewUtils.setupTracking(
                it,
                { tagData },
                {
                    interaction?.onTagClicked(it)
                }
            )
        }
    }

    /**
     * Fires onTick every second; its time left feeds both the display and the pause/resume
     * arithmetic.
     */
    class CountdownTickTimer(
        millis: Long,
        val snippet: TimerSnippetType6,
    ) : CountDownTimer(millis, DateUtils.SECOND_IN_MILLIS)
    {
        override fun onTick(millisUntilFinished: Long) {
            snippet.remainingMillis = millisUntilFinished
            snippet.updateRemainingTime(millisUntilFinished)
        }

        /**
         * Runs only if the timer was not cancelled first, which is how pauses suppress the end
         * state.
         */
        override fun onFinish() {
            snippet.onTimerFinished()
        }
    }

    companion object {
        /**
         * Every view's text goes through this, with the same fixed first argument; a null TextData
         * is passed on as is.
         */
        private fun TextData?.toZTextData() : ZTextData {
            return ZTextData.create(
                59,
                data = this
            )
        }
    }
}
