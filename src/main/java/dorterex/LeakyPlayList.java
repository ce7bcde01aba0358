package dorterex;

import java.util.Vector;

/**
 * LeakyPlayList is a container that keeps only the highest-scoring plays, up to a fixed capacity.
 */
public class LeakyPlayList {
	/** number of plays maximum that get saved for the user to select */
	private int capacity;
	
	/** count of plays in the data structure */
	private int size = 0;
	
	/** pointer to the first play in the list, which is the lowest score, and is the first to be dropped when we run out of capacity */
	private Play lowest = null;
	
	/**
	 * Constructor sets the LeakyPlayList to have a specific capacity that will never be exceeded.
	 * If a new play comes with a lower score than the lowest item, the new play is lost, IF capacity is met.
	 */
	public LeakyPlayList(int topN) {
		capacity = topN;
	}
	
	/**
	 * Inserts the new play into the list where it goes.
	 * If capacity is exceeded, this drops the lowest play from the list.
	 * NOTE multiple instances of the same play ARE permitted, unless caught in the if(equals()) branch.
	 * @param newp is the play to insert in the list somewhere, unless dropped because it's lower than other entries.
	 */
	public void add(Play newp) {
		if (newp == null) return;
		
		// Plays are chained through their own nextPlay field in ascending points, lowest first, so
		// adding a play overwrites its link.
		if (lowest == null) {
			lowest = newp;
			newp.nextPlay = null;
			++size;
			return;
		}
		
		// At or below the lowest, a play gets in only while there is room, and is checked for
		// equality only against the lowest.
		if (lowest.points >= newp.points) {
			if (size < capacity && !newp.equals(lowest)) {
				newp.nextPlay = lowest;
				lowest = newp;
				++size;
			}
			return;
		}
		
		// higher than lowest element on the list.
		// find ascending-order placement
		Play p = lowest;
		Play p2 = p.nextPlay;
		
		// Equal scores go after existing ones; an equal play met on the way is rejected.
		while ((p2 != null) && (p2.points <= newp.points)) {
			if (p2.equals(newp))
				return;
			p = p2;
			p2 = p2.nextPlay;
		}
		p.nextPlay = newp;
		newp.nextPlay = p2; // could be null
		++size;
		
		if (size > capacity) {
			// lowest entry now dropped
			lowest = lowest.nextPlay;
			--size;
		}
	}

	/**
	 * Converts the linked list to a vector and empties the list.
	 * @return this Vector of Play objects
	 */
	public Vector popAll() {
		// Returned in ascending order of points.
		Vector v = new Vector(size);
		Play p = lowest;
		lowest = null;
		while (p != null) {
			v.add(p);
			p = p.nextPlay;
		}
		lowest = null;
		size = 0;
		return v;
	}
}
