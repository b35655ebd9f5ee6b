/*
 * Implements an editable grid of draggable items split into a top block and a bottom block, with a
 * tips view (from createMiddleView) placed between them once the top block is full. Children are
 * indexed so that slots below topMaxSize are top items, slot topMaxSize is the tips view, and
 * later slots are bottom items; every data lookup shifts child indices above topMaxSize down by
 * one. In edit mode a long press on an item starts a drag through DragFloatListener, which draws
 * the floating shadow. Moving the shadow over a neighbour animates the items in between one slot
 * over and reorders dataList. A Handler auto-scrolls the enclosing ScrollView while the finger is
 * near its edges.
 */
package cn.gallerix.core.widget.dragview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.gallerix.core.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the tips view and the view the shadow moves in; setRowColumnNumber and
 * setDragItemFactory must be called before data is added, because topMaxSize is only computed
 * there and every item view is built by the factory.
 */
public abstract class AlipayDragFrameLayout<D extends DragItemInfo<D>, V extends DragItemView<D>>
		extends FrameLayout {

	/**
	 * Static, so one switch turns the debug logs and long-press toasts on or off for every
	 * instance at once.
	 */
	public static boolean IS_DEBUG = false;

	public static void setDebug(boolean debug) {
		IS_DEBUG = debug;
	}

	public static final int DEFAULT_TOP_ROW_MUNBER = 4;
	public static final int DEFAULT_COLUMN_MUNBER = 4;
	public static final int DEFAULT_ITEM_HEIGHT = 200;

	// 创建拖动项的视图
	private DragItemFactory<D, V> factory;
	//拖动监听器，在浮窗显示或者隐藏时进行调用
	private DragFloatListener<D> floatListener;
	// 上方区域的行数
	private int topRowNumber = DEFAULT_TOP_ROW_MUNBER;
	private int columnNumber = DEFAULT_COLUMN_MUNBER;
	private int itemHeight = DEFAULT_ITEM_HEIGHT;
	private int itemWidth;
	/**
	 * Child index of the tips view and the number of top items, rows*columns-1; for example 4 rows
	 * of 4 give 15.
	 */
	private int topMaxSize;

	// 数据
	private List<D> dataList = new ArrayList<>();
	// 中间数据项目布局（可以是view也可以是viewgroup）
	private final View middleTipsLayout;

	// 触摸点到Item的边缘距离，start event
	private int leftPointDistance;
	private int topPointDistance;

	// 行为判定的依据
	private float evX, evY;
	private final int touchSlop;
	private int longPressTime;

	/**
	 * Starts false and is set true whenever a press stops being a long-press candidate;
	 * LongPressRunnable checks it before starting a drag.
	 */
	private boolean isLongPressCancel = false;

	/**
	 * Time of the last DOWN on an item; moves and releases within longPressTime of it cancel the
	 * long press.
	 */
	private long lastDownTime;
	/**
	 * A new runnable is built on DOWN only when none exists or the previous press was cancelled.
	 */
	private LongPressRunnable runnable;
	// 是否可以长按拖动
	private boolean isEdit = false;
	// dragPosition 表示被拖动项在子View中的索引
	private int dragPosition;
	// 是否正在拖动
	private boolean isDragging;
	// 可以理解为一个切换的过程动画
	private AnimatorSet set = new AnimatorSet();
	// 数据项被删除时的回调
	private OnDataEditListener<D> dataEditListener;
	private OnItemClickListener<D> onItemClickListener;

	/**
	 * Drives both the delayed long press and the 10 ms auto-scroll messages; onDetachedFromWindow
	 * clears its queue.
	 */
	private final Handler mHandler = new MHandler(AlipayDragFrameLayout.this);
	/**
	 * Screen position of the shadow parent, read on the first tryDrag call and reused afterwards.
	 */
	private int[] parentLocation;
	// 父布局Scroller是否正在滚动，拖动期间滚动时和手指上下的同向滚动
	private boolean parentIsScrolling = false;


	public AlipayDragFrameLayout(Context context) {
		this(context, null);
	}

	public AlipayDragFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * itemWidth is first derived from the screen width and the default column count;
	 * setRowColumnNumber recomputes it.
	 */
	public AlipayDragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		longPressTime = ViewConfiguration.getLongPressTimeout();
		middleTipsLayout = createMiddleView();
		setWillNotDraw(false);
		itemWidth = getResources().getDisplayMetrics().widthPixels / columnNumber;
	}

	/**
	 * Drops any pending long press or scroll step so none runs after the view leaves the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 创建中间的数据布局控件
	 *
	 * @return 中间的数据布局控件
	 */
	protected abstract View createMiddleView();

	/**
	 * Items are placed from their MarginLayoutParams width and height, not their measured size,
	 * row by row, starting a new row after every columnNumber items.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = 0;
		int left = 0;
		int childTopSize = getTopListViewSize();
		for (int i = 0; i < childTopSize; i++) {
			View view = getChildAt(i);
			MarginLayoutParams margin = (MarginLayoutParams) view.getLayoutParams();
			// Wraps back to the left edge when the next item would overflow the measured width.
			if ((margin.leftMargin + left + margin.width) > getMeasuredWidth()) {
				left = 0;
			}
			int drawLeft = left + margin.leftMargin;
			top += margin.topMargin;
			view.layout(drawLeft, top, drawLeft + margin.width, top + margin.height);

			left = drawLeft + margin.width + margin.rightMargin;

			if ((i + 1) % columnNumber == 0) {
				top += margin.height + margin.bottomMargin;
			}
		}

		// The last top row holds columnNumber-1 items, so top has not been advanced for it yet;
		// adding itemHeight moves past it. With 15 items in 4 columns and no margins, top is
		// 3*itemHeight after the loop and the tips view starts at 4*itemHeight.
		if (middleTipsLayout.getParent() == this) {
			top += itemHeight;
			MarginLayoutParams margin = (MarginLayoutParams) middleTipsLayout.getLayoutParams();
			middleTipsLayout.layout(0, top + margin.topMargin, getMeasuredWidth(),
					top + margin.topMargin + middleTipsLayout.getMeasuredHeight());
		}
		left = 0;
		int size = getBottomListViewSize();
		if (size > 0) {

			MarginLayoutParams middleMargin = (MarginLayoutParams) middleTipsLayout.getLayoutParams();
			top += middleMargin.topMargin + middleTipsLayout.getMeasuredHeight() + middleMargin.bottomMargin;
			for (int i = 0; i < size; i++) {
				// Bottom items sit after the tips view, so the i-th bottom item is child
				// topMaxSize+1+i.
				View view = getChildAt(topMaxSize + 1 + i);
				MarginLayoutParams margin = (MarginLayoutParams) view.getLayoutParams();
				if ((margin.leftMargin + left + margin.width) > getMeasuredWidth()) {
					left = 0;
				}
				int drawLeft = left + margin.leftMargin;
				top += margin.topMargin;
				view.layout(drawLeft, top, drawLeft + margin.width, top + margin.height);

				left = drawLeft + margin.width + margin.rightMargin;
				if ((i + 1) % columnNumber == 0) {
					top += margin.height + margin.bottomMargin;
				}
			}
		}
	}

	/**
	 * Height is the number of top rows times itemHeight, plus the tips view with margins, plus the
	 * bottom rows; a partial row counts as a full one.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int size = MeasureSpec.getSize(heightMeasureSpec);

		int height = 0;
		if (getTopListViewSize() > 0) {
			// Example: 15 top items in 4 columns give 15/4+1 = 4 rows, so 4*itemHeight.
			height = getTopListViewSize() % columnNumber == 0 ? itemHeight * (getTopListViewSize() / columnNumber) :
					itemHeight * (getTopListViewSize() / columnNumber + 1);
		}
		if (middleTipsLayout.getParent() == this) {
			MarginLayoutParams margin = (MarginLayoutParams) middleTipsLayout.getLayoutParams();
			height += margin.topMargin + middleTipsLayout.getMeasuredHeight() + margin.bottomMargin;
		}
		if (getBottomListViewSize() > 0) {
			height += getBottomListViewSize() % columnNumber == 0 ? itemHeight * (getBottomListViewSize() /
					columnNumber)
					: itemHeight * (getBottomListViewSize() / columnNumber + 1);
		}
		// With an exact height spec the grid grows past the given size when its content needs more
		// room.
		if (mode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(size, height),
					MeasureSpec.getMode(heightMeasureSpec)));
		}
		else {
			setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.getMode(heightMeasureSpec)));
		}
	}

	/**
	 * 获取item所在父布局，shadow就在这个父布局里拖动
	 */
	public abstract View getDragShadowParent();

	/**
	 * Item views already added keep the width they were created with; only items added later use
	 * the new itemWidth. For example, a 1080 px screen with 4 columns gives 270.
	 */
	public void setRowColumnNumber(int row, int colum) {
		this.topRowNumber = row;
		this.columnNumber = colum;
		this.topMaxSize = topRowNumber * columnNumber - 1;
		itemWidth = getResources().getDisplayMetrics().widthPixels / columnNumber;
		requestLayout();
	}

	/**
	 * In edit mode this takes the gesture away from the item children once the finger passes the
	 * touch slop, and for the whole drag including its UP, so onTouchEvent below receives those
	 * events.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEdit) {
			return super.onInterceptTouchEvent(ev);
		}
		if (IS_DEBUG) {
			Log.e("HHSJHHSJ", "onInterceptTouchEvent " + actionName(ev));
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			if (Math.abs(evX - ev.getX()) > touchSlop || Math.abs(evY - ev.getY()) > touchSlop
					// 拖动过程中会一直调用这里，直到拖动结束
					|| isDragging) {
				return true;
			}
		}
		else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isDragging) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Runs before interception for every event in edit mode, so the long-press timer is armed and
	 * cancelled here, whichever view ends up handling the gesture.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!isEdit) {
			return super.dispatchTouchEvent(ev);
		}

		Log.e("HHSJHHSJ", "dispatchTouchEvent " + actionName(ev));

		// The DOWN point is stored in evX/evY and is the reference for every later slop check.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			int evX = (int) (this.evX = ev.getX());
			int evY = (int) (this.evY = ev.getY());

			dragPosition = isInsideItem(new Point(evX, evY));

			Log.e("HHSJHHSJ", "move dragPosition = " + dragPosition);

			if (dragPosition != -1) {
				// Despite its name drawRight holds the item's top; together with drawLeft it gives
				// the finger offset inside the item, which keeps the shadow under the same spot of
				// the finger.
				int drawLeft = getChildAt(dragPosition).getLeft();
				int drawRight = getChildAt(dragPosition).getTop();
				Log.e("HHSJHHSJ", String.format("point x = %d, y = %d ,view left = %d, top = %d", evX, evY, drawLeft,
						drawRight));
				leftPointDistance = evX - drawLeft;
				topPointDistance = evY - drawRight;
				if (runnable == null || isLongPressCancel) {
					runnable = new LongPressRunnable((int) ev.getX(), (int) ev.getY());
				}
				mHandler.postDelayed(runnable, longPressTime);
				lastDownTime = System.currentTimeMillis();
				isLongPressCancel = false;
				isDragging = false;
				// Keeps ancestors such as the ScrollView from taking the gesture while a long
				// press may still start.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		// Moving past the slop before the long-press delay turns the gesture into an ordinary
		// scroll, so the timer is dropped and the parent may intercept again.
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && (Math.abs(evX - ev.getX()) > touchSlop ||
				Math.abs(evY - ev.getY()) > touchSlop)) {
			if (System.currentTimeMillis() - lastDownTime < longPressTime) {
				if (IS_DEBUG) {
					Log.e("HHSJHHSJ", "500ms内产生了移动，取消长按");
				}
				isLongPressCancel = true;
				mHandler.removeCallbacks(runnable);
				getParent().requestDisallowInterceptTouchEvent(false);
			}
		}

		// Releasing before the delay cancels the press; the second check also stops a runnable
		// that has not run yet in any other case.
		if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || ev.getActionMasked() == MotionEvent.ACTION_UP) {
			if (System.currentTimeMillis() - lastDownTime < longPressTime) {
				isLongPressCancel = true;
				mHandler.removeCallbacks(runnable);
			}
			if (!isLongPressCancel) {//再次确认是不是停掉
				isLongPressCancel = true;
				mHandler.removeCallbacks(runnable);
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Outside edit mode this defers to FrameLayout; in edit mode it claims DOWN so the MOVE and UP
	 * events of the gesture keep arriving here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (IS_DEBUG) {
			Log.e("HHSJHHSJ", "onTouchEvent " + actionName(event));
		}
		if (!isEdit) {
			return super.onTouchEvent(event);
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (action == MotionEvent.ACTION_MOVE) {
			Log.e("HHSJHHSJ", "onTouchEvent MOVE item");
			// While dragging, every MOVE repositions the shadow and updates auto-scroll, even
			// below the slop.
			if (isDragging) {
				tryDrag((int) event.getX(), (int) event.getY(), (int) event.getRawX(), (int) event.getRawY());
			}
			if (Math.abs(evX - event.getX()) > touchSlop || Math.abs(evY - event.getY()) > touchSlop) {
				// A cancelled press hands the gesture back to the parent by returning false.
				if (isLongPressCancel) {
					getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}

				Point point = new Point((int) event.getX(), (int) event.getY());
				// 查询触摸点所在的item，当前触摸点的索引
				int item = isInsideItem(point);
				if (isDragging) {
					// Only one swap animation runs at a time; moves during it are ignored until it
					// ends.
					if (set.isRunning()) {
						return true;
					}

					if (dragPosition != -1 && dragPosition != item) {
						if (IS_DEBUG) {
							Log.e("HHSJHHSJ", "当前滑到了 item = " + item);
						}
						// A direction is 1 when the target column or row index is smaller than the
						// dragged one, -1 when larger and 0 when equal. With 4 columns, dragging
						// child 5 over child 2 gives xDirection -1 and yDirection 1.
						int xDirection = 0;
						int yDirection = 0;
						if ((dragPosition % columnNumber) != (item % columnNumber)) {
							xDirection = ((dragPosition % columnNumber) > (item % columnNumber)) ? 1 : -1;
						}
						if ((dragPosition / columnNumber) != (item / columnNumber)) {
							yDirection = ((dragPosition / columnNumber) > (item / columnNumber)) ? 1 : -1;
						}

						Point itemCenter = new Point();
						// The shadow's top-left is the finger minus the stored offset; adding half
						// an item gives its centre, which is what must cross into the target.
						itemCenter.x = point.x - leftPointDistance + itemWidth / 2;
						itemCenter.y = point.y - topPointDistance + itemHeight / 2;
						int index = computeExchangeItemPosition(itemCenter, xDirection, yDirection);
						if (index != -1) {
							if (IS_DEBUG) {
								Log.e("HHSJHHSJ", "当前可交换 item = " + index);
							}
							exchangeItemPropertyAnimator(dragPosition, index);
							exchangeData(dragPosition, index);
						}
					}
				}
				// Resets the slop reference to this point, so the next swap check needs another
				// slop-sized move.
				evX = event.getX();
				evY = event.getY();
				return true;
			}
		}

		// Ends any drag and auto-scroll on release or cancel; the long-press timer is stopped too
		// if it is still marked active.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (!isLongPressCancel) {
				isLongPressCancel = true;
				mHandler.removeCallbacks(runnable);
			}
			stopDrag();
			stopScroll();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Returns the child whose bounds strictly contain the point and whose midline the point has
	 * already crossed on each moving axis, or -1. A positive direction requires the point to be
	 * before the midline, any other value after it. For a target spanning y 400..600 with
	 * rowDirect 1, the centre must be above 500.
	 */
	public int computeExchangeItemPosition(Point point, int columnDirect, int rowDirect) {
		int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			if (index == topMaxSize && middleTipsLayout.getParent() == this) {
				continue;
			}
			if ((point.x > getChildAt(index).getLeft()) && point.x < getChildAt(index).getRight() &&
					(point.y > getChildAt(index).getTop()) &&
					point.y < getChildAt(index).getBottom()) {
				// With both directions 0 this branch falls to the check that needs the point below
				// the vertical midline.
				if (columnDirect == 0) {
					if (rowDirect > 0) {
						//对着手指的下边取中线
						if (point.y < (getChildAt(index).getTop() + getChildAt(index).getBottom()) / 2) {
							return index;
						}
					}
					else {
						//上
						if (point.y > (getChildAt(index).getTop() + getChildAt(index).getBottom()) / 2) {
							return index;
						}
					}
				}
				else if (rowDirect == 0) {
					if (columnDirect > 0) {
						if (point.x < (getChildAt(index).getLeft() + getChildAt(index).getRight()) / 2) {
							return index;
						}
					}
					else {
						if (point.x > (getChildAt(index).getLeft() + getChildAt(index).getRight()) / 2) {
							return index;
						}
					}
				}
				else {
					if (columnDirect > 0) {
						if (point.x < (getChildAt(index).getLeft() + getChildAt(index).getRight()) / 2) {
							if (rowDirect > 0) {
								if (point.y < (getChildAt(index).getTop() + getChildAt(index).getBottom()) /
										2) {
									return index;
								}
							}
							else {
								if (point.y > (getChildAt(index).getTop() + getChildAt(index).getBottom()) /
										2) {
									return index;
								}
							}
						}
					}
					else {
						if (point.x > (getChildAt(index).getLeft() + getChildAt(index).getRight()) / 2) {
							if (rowDirect > 0) {
								if (point.y < (getChildAt(index).getTop() +
										getChildAt(index).getBottom()) / 2) {
									return index;
								}
							}
							else {
								if (point.y > (getChildAt(index).getTop() +
										getChildAt(index).getBottom()) / 2) {
									return index;
								}
							}
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Animates every child between target and the dragged slot one slot toward the dragged slot,
	 * skipping the tips view. Dragging child 6 onto 3 slides 3, 4 and 5 onto the places of 4, 5
	 * and 6.
	 */
	private void exchangeItemPropertyAnimator(final int dragPosition, final int target) {
		set = new AnimatorSet();
		final List<View> changeViews = new ArrayList<>();
		if (dragPosition > target) {
			for (int i = target; i < dragPosition; i++) {
				if (i == topMaxSize) {
					continue;
				}

				View view = getChildAt(i);
				changeViews.add(view);
				int lastLeft = view.getLeft();
				int lastTop = view.getTop();
				// The last top item moves into the first bottom slot, jumping over the tips view.
				int animeTargetIndex = i == (topMaxSize - 1) ? topMaxSize + 1 : i + 1;
				View nextView = getChildAt(animeTargetIndex);

				int nextTargetLeft = nextView.getLeft();
				int nextTargetTop = nextView.getTop();

				ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX",
						nextTargetLeft - lastLeft);
				ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "translationY",
						nextTargetTop - lastTop);
				set.playTogether(oa, oa2);
			}
		}
		else {

			for (int i = dragPosition + 1; i <= target; i++) {
				if (i == topMaxSize) {
					continue;
				}

				View view = getChildAt(i);
				changeViews.add(view);
				int lastLeft = view.getLeft();
				int lastTop = view.getTop();
				// The first bottom item moves into the last top slot, jumping over the tips view.
				int animeTargetIndex = i == (topMaxSize + 1) ? topMaxSize - 1 : i - 1;
				View nextView = getChildAt(animeTargetIndex);

				int nextTargetLeft = nextView.getLeft();
				int nextTargetTop = nextView.getTop();

				ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX",
						nextTargetLeft - lastLeft);
				ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "translationY",
						nextTargetTop - lastTop);
				set.playTogether(oa, oa2);
			}
		}

		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("hhsj change", "ANIMATOR CHANGE");
				for (View v : changeViews) {
					v.setTranslationX(0);
					v.setTranslationY(0);
				}
				int minIndex = Math.min(target, dragPosition);
				int maxIndex = Math.max(target, dragPosition);
				for (int i = minIndex; i <= maxIndex; i++) {
					if (i != topMaxSize) {
						View changeView = getChildAt(i);
						@SuppressWarnings("unchecked")
						V dragItemView = (V) changeView.findViewById(R.id.drag_item_view);
						dragItemView.updateData(dataList.get(i > topMaxSize ? i - 1 : i));
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setDuration(ANIMATION_DURATION).start();
	}

	private static final int ANIMATION_DURATION = 320;

	/**
	 * Takes child indices, maps them to data indices, moves the dragged entry from start to end
	 * and leaves it invisible while everything else in the range is made visible again. Example
	 * with topMaxSize 15: start 17, end 3 moves data 16 to position 3.
	 */
	private void exchangeData(int start, int end) {
		if (IS_DEBUG) {
			Log.e("HHSJHHSJ", "当前 " + start + "和 " + end + "交换");
		}

		if (start == end) {
			return;
		}
		int startI = start > topMaxSize ? start - 1 : start;
		int endI = end > topMaxSize ? end - 1 : end;
		for (int i = Math.min(startI, endI); i <= Math.max(startI, endI); i++) {
			dataList.get(i).setVisible(true);
		}

		int newStart = start;
		int newEnd = end;
		if (newStart > newEnd) {
			if (newStart > topMaxSize) {
				newStart--;
			}
			if (newEnd > topMaxSize) {
				newEnd--;
			}
		}
		else {
			if (newEnd > topMaxSize) {
				newEnd--;
			}
			if (newStart > topMaxSize) {
				newStart--;
			}
		}

		D exchangeData = dataList.remove(newStart);
		exchangeData.setVisible(false);
		dataList.add(newEnd, exchangeData);
		// dragPosition follows the dragged entry as a child index, so the next swap starts from
		// its new slot.
		dragPosition = end;
		if (IS_DEBUG) {
			Log.e("HHSJHHSJ", "dragPosition = " + dragPosition);
		}
	}

	private void updateItemView(int index, D data) {
		View view = getChildAt(index);
		@SuppressWarnings("unchecked")
		V dragItemView = (V) view.findViewById(R.id.drag_item_view);
		dragItemView.updateData(data);
	}

	/**
	 * Takes a child index; the tips slot is ignored.
	 */
	public void updateViewData(int index, D data) {
		Log.e("HHSJHHSJ", "update position = " + index);
		if (index == topMaxSize) {
			return;
		}
		updateData(index > topMaxSize ? index - 1 : index, data);
	}

	/**
	 * Takes a data index and updates the matching view; data 15 with topMaxSize 15 lands on child
	 * 16.
	 */
	private void updateData(int index, D data) {
		Log.e("HHSJHHSJ", "update position = " + index);
		dataList.set(index, data);
		updateItemView(index >= topMaxSize ? index + 1 : index, data);
	}

	/**
	 * Posted on DOWN with the touch point in this layout's coordinates; when it runs without being
	 * cancelled it starts the drag, hides the pressed item and asks the listener to show the
	 * shadow at the item's top-left.
	 */
	public class LongPressRunnable implements Runnable {
		private final int screenX;
		private final int screenY;

		public LongPressRunnable(final int screenX, final int screenY) {
			this.screenX = screenX;
			this.screenY = screenY;
		}

		@Override
		public void run() {
			if (!isLongPressCancel) {
				isDragging = true;
				int position = dragPosition;
				if (IS_DEBUG) {
					Toast.makeText(getContext(), "长按 item =  " + position, Toast.LENGTH_SHORT).show();
				}
				int drawLeft = getChildAt(position).getLeft();
				int drawRight = getChildAt(position).getTop();

				@SuppressWarnings("unchecked")
				V dragItemView = (V) getChildAt(position).findViewById(R.id.drag_item_view);
				dragItemView.inVisibleItem();
				D data = null;
				// Child index to data index; for the tips slot itself neither branch matches and
				// data stays null.
				if (position >= 0 && position < getTopListViewSize()) {
					data = dataList.get(position);
				}
				if (position > getTopListViewSize()) {
					data = dataList.get(position - 1);
				}

				if (floatListener != null) {
					floatListener.showFloatView(data, position, (screenX - leftPointDistance),
							(screenY - topPointDistance));
				}
			}
		}
	}

	/**
	 * Called for each MOVE while dragging. It keeps the dragged entry invisible, moves the shadow,
	 * and starts or stops auto-scroll depending on how close the finger is to the shadow parent's
	 * top or bottom edge.
	 */
	private void tryDrag(int dragShadowX, int dragShadowY, int rawX, int rawY) {
		if (IS_DEBUG) {
			Log.e("HHSJHHSJ", String.format("Drag left:%d top:%d screenX:%d screenY:%d", dragShadowX, dragShadowY,
					rawX, rawY));
		}

		if (floatListener == null) {
			return;
		}

		// The y passed next adds this view's top in its parent and subtracts the ScrollView's
		// scroll offset; getScrollParent throws when no ScrollView encloses this view.
		if (dragPosition < topMaxSize) {
			dataList.get(dragPosition).setVisible(false);
		}
		else {
			dataList.get(dragPosition - 1).setVisible(false);
		}

		//调整shadow的位置
		floatListener.updateFloatView(dragShadowX - leftPointDistance,
				(getTop() + dragShadowY - getScrollParent().getScrollY()) - topPointDistance);

		if (parentLocation == null) {
			parentLocation = new int[2];
			getDragShadowParent().getLocationOnScreen(parentLocation);
		}

		// Example: the parent at screen y 200 and 1000 px tall gives a top zone below y 250 and a
		// bottom zone from y 1150.
		int edgeSlop = 50;
		if ((parentLocation[1] + edgeSlop) > rawY) {// 上边缘
			if (IS_DEBUG) {
				Log.e("HHSJHHSJ", "上边缘");
			}
			startScrollDown();
		}
		else if ((parentLocation[1] + getDragShadowParent().getHeight()) < (rawY + edgeSlop)) {//下边缘
			if (IS_DEBUG) {
				Log.e("HHSJHHSJ", "下边缘");
			}
			startScrollUp();
		}
		else {
			stopScroll();
		}
	}

	/**
	 * Returns the child index whose bounds strictly contain the point, skipping the tips view, or
	 * -1; points on an edge match no child.
	 */
	private int isInsideItem(Point point) {
		int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			if (index == topMaxSize && middleTipsLayout.getParent() == this) {
				continue;
			}
			//获取当前点在哪个布局 item位置
			if ((point.x > getChildAt(index).getLeft()) && point.x < getChildAt(index).getRight()
					&& (point.y > getChildAt(index).getTop())
					&& point.y < getChildAt(index).getBottom()) {
				return index;
			}
		}
		return -1;
	}

	private String actionName(MotionEvent ev) {
		String action = " ";
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				action = " DOWN ";
				break;
			case MotionEvent.ACTION_UP:
				action = " UP ";
				break;
			case MotionEvent.ACTION_MOVE:
				action = " MOVE ";
				break;
			case MotionEvent.ACTION_CANCEL:
				action = " CANCEL ";
				break;
			default:
				action += ev.getAction() + " ";
		}
		return action;
	}

	public int getTopRowNumber() {
		return topRowNumber;
	}

	public int getColumnNumber() {
		return columnNumber;
	}

	/**
	 * Top items never exceed topMaxSize.
	 */
	public int getTopListViewSize() {
		return (dataList.size() > topMaxSize) ? topMaxSize : dataList.size();
	}

	/**
	 * Entries beyond topMaxSize belong to the bottom block.
	 */
	public int getBottomListViewSize() {
		return dataList.size() <= topMaxSize ? 0 : (dataList.size() - topMaxSize);
	}

	/**
	 * The tips slot is skipped because it has no drag item view.
	 */
	private void updateItemStatus() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (i == topMaxSize) {
				continue;
			}
			@SuppressWarnings("unchecked")
			V dragItemView = (V) ((ViewGroup) getChildAt(i)).findViewById(R.id.drag_item_view);
			dragItemView.setEdit(isEdit);
		}
	}

	/**
	 * Rebinds every item view to dataList in order, so removals show up as shifted contents rather
	 * than moved views.
	 */
	private void updateItemData() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (i == topMaxSize) {
				continue;
			}
			@SuppressWarnings("unchecked")
			V dragItemView = (V) ((ViewGroup) getChildAt(i)).findViewById(R.id.drag_item_view);
			if (i < topMaxSize) {
				dragItemView.updateData(dataList.get(i));
			}
			if (i > topMaxSize) {
				dragItemView.updateData(dataList.get(i - 1));

			}
		}
	}

	/**
	 * The caller's list is only read; its entries are copied into the internal list, updating
	 * existing views in place and adding views for extra entries.
	 */
	public void setDataList(List<D> dataList) {

		int lastSize = this.dataList.size();
		int currSize = dataList.size();

		if (lastSize > currSize) {
			while (this.dataList.size() > currSize) {
				this.dataList.remove(currSize);
			}

			// When the new size exceeds topMaxSize the tips view is kept, so one more child than
			// entries remains; otherwise trimming to currSize also drops the tips view.
			if (currSize > topMaxSize) {
				while ((getChildCount() - 1) > currSize) {
					removeViewAt(getChildCount() - 1);
				}
			}
			else {
				while (getChildCount() > currSize) {
					removeViewAt(getChildCount() - 1);
				}
			}

		}

		for (int i = 0; i < currSize; i++) {
			if (i < lastSize) {
				updateData(i, dataList.get(i));
			}
			else {
				addData(dataList.get(i));
			}
		}
	}

	/**
	 * Adding the (topMaxSize+1)-th entry first adds the tips view, taking it from any other
	 * parent, so it lands at child index topMaxSize.
	 */
	public void addData(D data) {
		if (getTopListViewSize() == topMaxSize && getBottomListViewSize() == 0) {
			ViewGroup parent = (ViewGroup) middleTipsLayout.getParent();
			if (parent != this) {
				if (parent != null) {
					parent.removeView(middleTipsLayout);
				}
				addView(middleTipsLayout);
			}
		}
		addItemView(data);
	}

	/**
	 * Each item is the factory's view wrapped in an itemWidth by itemHeight frame; the inner view
	 * gets the drag_item_view id every lookup in this class relies on.
	 */
	private void addItemView(final D data) {
		if (dataList == null) {
			dataList = new ArrayList<>();
		}
		dataList.add(data);
		final FrameLayout itemView = new FrameLayout(getContext());
		MarginLayoutParams lp = new MarginLayoutParams(itemWidth, itemHeight);
		itemView.setLayoutParams(lp);
		addView(itemView);
		final V view = factory.createDragItem(data);
		view.setId(R.id.drag_item_view);
		itemView.addView(view);

		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at click time, so it is the current child index, tips slot
				// included.
				int position = indexOfChild(itemView);
				if (isEdit && !isDragging) {//编辑状态的点击
					if (onItemClickListener != null) {
						onItemClickListener.itemClick(data, position, true);
					}
					// In edit mode a click also deletes the item, but only while the top block
					// holds more than 4 entries.
					if (getTopListViewSize() > 4) {
						removeViewData(position);
					}
				}
				else {
					if (onItemClickListener != null) {
						onItemClickListener.itemClick(data, position, false);
					}
				}
			}
		});
		view.setEdit(isEdit);
		// The outer frame reacts only outside edit mode.
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isEdit) {
					int position = indexOfChild(itemView);
					if (onItemClickListener != null) {
						onItemClickListener.itemClick(data, position, false);
					}
				}
			}
		});
	}

	/**
	 * Notifies the edit listener before removing; does nothing on an empty list.
	 */
	public void removeLastData() {
		if (dataList.size() == 0) {
			return;
		}
		int position = dataList.size() - 1;

		D data = dataList.get(position);
		if (dataEditListener != null) {
			dataEditListener.onDeleted(data);
		}
		removeData(position);

	}

	/**
	 * Takes a child index, ignores the tips slot and removes the matching entry.
	 */
	public void removeViewData(int position) {

		if (position == topMaxSize) {
			return;
		}

		int dataPosition = position;
		if (position > topMaxSize) {
			dataPosition--;
		}

		D data = dataList.get(dataPosition);
		if (dataEditListener != null) {
			dataEditListener.onDeleted(data);
		}

		removeData(dataPosition);
	}

	/**
	 * The entry is removed from dataList, but the view removed is always the last child;
	 * updateItemData then rebinds the rest.
	 */
	private void removeData(int position) {
		if (dataList.size() == 0) {
			return;
		}

		if (position < 0) {
			return;
		}

		dataList.remove(position);
		// With topMaxSize 15, 17 children mean 15 top items, the tips view and one bottom item;
		// removing an entry then drops both the last item and the tips view.
		if ((getChildCount()) == (topMaxSize + 2)) {
			removeViewAt(getChildCount() - 1);
		}
		removeViewAt(getChildCount() - 1);

		updateItemData();
	}

	/**
	 * Non-null params that are not MarginLayoutParams are wrapped, because measuring and layout
	 * cast every child's params to that type.
	 */
	@Override
	public void addView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (!(p instanceof MarginLayoutParams) && p != null) {
			child.setLayoutParams(new MarginLayoutParams(p));
		}
		super.addView(child);
	}

	/**
	 * Throws IllegalArgumentException when no ancestor is a ScrollView.
	 */
	public ScrollView getScrollParent() {
		return getScrollParent(getParent());
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return true;
	}

	/**
	 * Holds the layout weakly, so queued scroll messages do not keep a detached view alive.
	 */
	public static class MHandler extends Handler {

		private WeakReference<AlipayDragFrameLayout> reference;

		public MHandler(AlipayDragFrameLayout viewGroup) {
			reference = new WeakReference<>(viewGroup);
		}

		@Override
		public final void handleMessage(Message msg) {
			AlipayDragFrameLayout viewGroup = reference.get();
			if (viewGroup != null) {
				viewGroup.handMessage(msg);
			}
		}
	}

	/**
	 * Each message scrolls the ScrollView 10 px and reposts itself after 10 ms while
	 * parentIsScrolling is set and the ScrollView can still move that way; at the end of the range
	 * no message is posted, but the flag stays set until stopScroll.
	 */
	public final void handMessage(Message msg) {

		// UP Scroll
		if (msg.what == 0 && parentIsScrolling) {
			ScrollView parent = getScrollParent();
			if (parent.canScrollVertically(1)) {
				parent.scrollBy(0, 10);
				Message message = Message.obtain();
				message.what = 0;
				mHandler.sendMessageDelayed(message, 10);
			}
		}

		// Down Scroll
		if (msg.what == 1 && parentIsScrolling) {
			ScrollView parent = getScrollParent();
			if (parent.canScrollVertically(-1)) {
				parent.scrollBy(0, -10);
				Message message = Message.obtain();
				message.what = 1;
				mHandler.sendMessageDelayed(message, 10);
			}
		}

	}

	private ScrollView getScrollParent(ViewParent parent) {
		if (parent instanceof ScrollView) {
			return (ScrollView) parent;
		}
		if (parent == null) {
			throw new IllegalArgumentException("ScrollView parent must not be null !!");
		}
		else {
			return getScrollParent(parent.getParent());
		}
	}

	/**
	 * Message 0 scrolls by +10 px; the flag check keeps a second loop from starting while one
	 * runs.
	 */
	private void startScrollUp() {
		if (parentIsScrolling) {
			return;
		}
		parentIsScrolling = true;

		Message message = Message.obtain();
		message.what = 0;
		mHandler.sendMessageDelayed(message, 10);
	}

	/**
	 * Message 1 scrolls by -10 px.
	 */
	private void startScrollDown() {
		if (parentIsScrolling) {
			return;
		}
		parentIsScrolling = true;

		Message message = Message.obtain();
		message.what = 1;
		mHandler.sendMessageDelayed(message, 10);
	}

	/**
	 * Clearing both message types ends either loop at once.
	 */
	private void stopScroll() {
		if (parentIsScrolling) {
			parentIsScrolling = false;
		}
		mHandler.removeMessages(0);
		mHandler.removeMessages(1);
	}

	/**
	 * Runs only while dragging: hides the shadow and makes the entry and view at the final
	 * dragPosition visible again.
	 */
	private void stopDrag() {
		if (!isDragging) {
			return;
		}

		isDragging = false;

		if (floatListener != null) {
			floatListener.hideFloatView();
		}

		int position = dragPosition;
		if (position == -1) {
			return;
		}

		if (position < topMaxSize) {
			dataList.get(position).setVisible(true);
		}
		else {
			dataList.get(position - 1).setVisible(true);
		}

		View targetView = getChildAt(position);
		@SuppressWarnings("unchecked")
		V dragItemView = (V) targetView.findViewById(R.id.drag_item_view);
		dragItemView.visibleItem();
	}

	public void setDragItemFactory(DragItemFactory<D, V> factory) {
		this.factory = factory;
	}

	/**
	 * Pushes the new mode to every item view only when it changes.
	 */
	public void setEditMode(boolean isEdit) {
		if (this.isEdit != isEdit) {
			this.isEdit = isEdit;
			updateItemStatus();
		}
	}

	public void setDragFloatListener(DragFloatListener<D> listener) {
		this.floatListener = listener;
	}

	public void setOnDataEditListener(OnDataEditListener<D> onDataEditListener) {
		this.dataEditListener = onDataEditListener;

	}

	public void setOnItemListener(OnItemClickListener<D> listener) {
		this.onItemClickListener = listener;

	}

	/**
	 * Returns the internal list itself; changes made through it do not update the views.
	 */
	public List<D> getDataList() {
		return dataList;
	}

	public int getItemHeight() {
		return itemHeight;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	/**
	 * Only the stored value changes; existing item views keep their height until new ones are
	 * added.
	 */
	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}


	/**
	 * showFloatView gets the data, child index and top-left of the pressed item; updateFloatView
	 * gets the new top-left while dragging.
	 */
	public interface DragFloatListener<D extends DragItemInfo<D>> {
		void showFloatView(D data, int position, int screenX, int screenY);//screenX 显示的最终位置

		void updateFloatView(int drawX, int drawY);

		void hideFloatView();
	}

	/**
	 * 创建拖动项视图
	 */
	public interface DragItemFactory<D extends DragItemInfo<D>, V extends DragItemView<D>> {
		V createDragItem(D data);
	}

	/**
	 * item 被点击的回调
	 */
	public interface OnItemClickListener<D extends DragItemInfo<D>> {
		void itemClick(D data, int position, boolean isEdit);
	}

	/**
	 * Called with the entry before it is removed from the list.
	 */
	public interface OnDataEditListener<D extends DragItemInfo<D>> {
		void onDeleted(D data);
	}
}
