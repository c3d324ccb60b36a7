/*
 * One process-wide list of waiting FlyItems behind a synchronized singleton. Add only appends, so
 * sort must run after adding for peek and poll to give the highest level first.
 */
package com.galmeto.kkcommon.room.flyway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The runway items waiting to be shown: higher levels first, then in arrival order.
 */
public class FlyWayQueueManager {

	private static FlyWayQueueManager instance;
	private final ArrayList<FlyItem> items = new ArrayList<>();

	public interface ItemVisitor {
		void visit(FlyItem item);
	}

	public static synchronized FlyWayQueueManager getInstance() {
		if (instance == null) {
			instance = new FlyWayQueueManager();
		}
		return instance;
	}

	public synchronized void add(FlyItem item) {
		items.add(item);
	}

	public synchronized void sort() {
		Collections.sort(items, new Comparator<FlyItem>() {
			@Override
			public int compare(FlyItem a, FlyItem b) {
				// Descending level: level 5 against level 3 gives 3 - 5 = -2, so the level-5 item
				// comes first. Within a level, Long.compare on show time puts older items first.
				if (a.getLevel() != b.getLevel()) {
					return b.getLevel() - a.getLevel();
				}
				return Long.compare(a.getShowTime(), b.getShowTime());
			}
		});
	}

	public synchronized FlyItem peek() {
		return items.isEmpty() ? null : items.get(0);
	}

	public synchronized FlyItem poll() {
		return items.isEmpty() ? null : items.remove(0);
	}

	public synchronized void traverse(ItemVisitor visitor) {
		// Visits a copy, so a visitor may add or remove items without breaking the loop.
		for (FlyItem item : new ArrayList<>(items)) {
			visitor.visit(item);
		}
	}

	public synchronized void clear() {
		items.clear();
	}

	public synchronized int getCount() {
		return items.size();
	}

	public ArrayList<FlyItem> getItems() {
		return items;
	}
}
