/*
 * Turns a list of matching diagonals between an old and a new item list into per-position status
 * arrays, then replays them as insert, remove, move and change calls. The constructor fills
 * oldToNew and newToOld, each entry holding the matched position shifted left by four with flags
 * in the low four bits, and zero meaning unmatched. dispatchUpdatesTo reads them back from the end
 * and uses popPostponedUpdate to pair the two halves of each move.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DiffResult {
    public final ArrayList diagonals;
    public final DiffCallback callback;
    public final int[] oldToNew;
    public final int[] newToOld;
    public final int oldSize;
    public final int newSize;
    public final boolean detectMoves;

    /**
     * Both arrays are cleared first because zero is read as unmatched; each must be at least as
     * long as its list. Zero-size sentinel diagonals at the origin and at (oldSize, newSize) make
     * every gap lie just before some diagonal.
     */
    public DiffResult(DiffCallback callback, ArrayList diagonals, int[] oldToNew, int[] newToOld) {
        this.diagonals = diagonals;
        this.oldToNew = oldToNew;
        this.newToOld = newToOld;
        Arrays.fill(oldToNew, 0);
        Arrays.fill(newToOld, 0);
        this.callback = callback;
        this.oldSize = ((List) callback.oldItems).size();
        this.newSize = ((List) callback.newItems).size();
        this.detectMoves = true;
        Snake first = diagonals.isEmpty() ? null : (Snake)diagonals.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new Snake(0, 0, 0));
        }
        diagonals.add(new Snake(this.oldSize, this.newSize, 0));

        // Positions on a diagonal are matched; flag 1 = unchanged, 2 = changed
        Iterator it = diagonals.iterator();
        while (it.hasNext()) {
            Snake snake = (Snake)it.next();
            for (int offset = 0; offset < snake.size; ++offset) {
                int posOld = snake.x + offset;
                int posNew = snake.y + offset;
                int changeFlag = ((DiffItem) ((List) this.callback.oldItems).get(posOld))
                        .contentEquals((DiffItem) ((List) this.callback.newItems).get(posNew)) ? 1 : 2;
                // Example: old 3 matched unchanged to new 5 stores 5 << 4 | 1 = 81 in oldToNew[3]
                // and 3 << 4 | 1 = 49 in newToOld[5].
                this.oldToNew[posOld] = posNew << 4 | changeFlag;
                this.newToOld[posNew] = posOld << 4 | changeFlag;
            }
        }

        // Pair unmatched old positions with unmatched new ones as moves; flag 8 = moved unchanged, 4 = moved changed
        if (this.detectMoves) {
            int posOld = 0;
            for (Snake snake : (ArrayList<Snake>) diagonals) {
                int snakeStart;
                while (true) {
                    snakeStart = snake.x;
                    if (posOld >= snakeStart) {
                        break;
                    }
                    // An unmatched old position scans the new-list gaps from the start for the
                    // first unmatched position that canMoveItem accepts; reaching a diagonal's
                    // start jumps posNew past its end. If none is found the old item stays
                    // unmatched and is later sent as a removal.
                    if (this.oldToNew[posOld] == 0) {
                        int size = diagonals.size();
                        int snakeIndex = 0;
                        int posNew = 0;
                        search:
                        while (snakeIndex < size) {
                            Snake snakeAtNewPosition = (Snake)diagonals.get(snakeIndex);
                            while (true) {
                                int newStart = snakeAtNewPosition.y;
                                if (posNew >= newStart) {
                                    posNew = snakeAtNewPosition.size + newStart;
                                    snakeIndex++;
                                    break;
                                }
                                if (this.newToOld[posNew] == 0 && this.callback.canMoveItem(posOld, posNew)) {
                                    int moveFlag = ((DiffItem) ((List) this.callback.oldItems).get(posOld))
                                            .contentEquals((DiffItem) ((List) this.callback.newItems).get(posNew)) ? 8 : 4;
                                    this.oldToNew[posOld] = posNew << 4 | moveFlag;
                                    this.newToOld[posNew] = moveFlag | posOld << 4;
                                    break search;
                                }
                                ++posNew;
                            }
                        }
                    }
                    ++posOld;
                }
                posOld = snake.size + snakeStart;
            }
        }
    }

    /**
     * Sends the updates that turn the old list into the new one, walking both from the end so that
     * each position sent is valid in the list as changed so far.
     */
    public void dispatchUpdatesTo(ItemRangeListener updateCallback) {
        int currentListSize = this.oldSize;
        ArrayDeque<PostponedUpdate> postponedUpdates = new ArrayDeque<>();
        int posX = this.oldSize;
        int posY = this.newSize;
        // Diagonals are visited last to first, so each edit lands at or after posX and lower
        // indices in the live list still match the old list.
        for (int index = this.diagonals.size() - 1; index >= 0; index--) {
            Snake diagonal = (Snake) this.diagonals.get(index);
            int endX = diagonal.x + diagonal.size;
            int endY = diagonal.y + diagonal.size;
            while (posX > endX) {
                posX--;
                int status = this.oldToNew[posX];
                if ((status & 12) != 0) {
                    PostponedUpdate update = popPostponedUpdate(postponedUpdates, status >> 4, false);
                    if (update != null) {
                        // Pending entries keep their place as an offset from the end of the live
                        // list, which edits at lower indices leave intact. Example: size 10 and
                        // currentPos 2 give updatedNewPos 8, so the item moves to index 7.
                        int updatedNewPos = currentListSize - update.currentPos;
                        updateCallback.onMoved(posX, updatedNewPos - 1);
                        if ((status & 4) != 0) {
                            updateCallback.onChanged(updatedNewPos - 1, 1, null);
                        }
                    } else {
                        // No matching insertion has been seen yet, so this old item is queued as a
                        // pending removal with its end offset.
                        postponedUpdates.add(new PostponedUpdate(posX, currentListSize - posX - 1, true));
                    }
                } else {
                    updateCallback.onRemoved(posX, 1);
                    currentListSize--;
                }
            }
            while (posY > endY) {
                posY--;
                int status = this.newToOld[posY];
                if ((status & 12) != 0) {
                    PostponedUpdate update = popPostponedUpdate(postponedUpdates, status >> 4, true);
                    if (update == null) {
                        // The old side of this move is not reached yet; the insertion is queued
                        // with the current end offset of posX.
                        postponedUpdates.add(new PostponedUpdate(posY, currentListSize - posX, false));
                    } else {
                        // The item was queued earlier as a removal; its index is recovered from
                        // its end offset and it moves to posX.
                        updateCallback.onMoved(currentListSize - update.currentPos - 1, posX);
                        if ((status & 4) != 0) {
                            updateCallback.onChanged(posX, 1, null);
                        }
                    }
                } else {
                    updateCallback.onInserted(posX, 1);
                    currentListSize++;
                }
            }
            posX = diagonal.x;
            posY = diagonal.y;
            for (int i = 0; i < diagonal.size; i++) {
                // Only low bits equal to 2 mean matched but changed; positions on a diagonal keep
                // their old indices because every later edit sits to their right.
                if ((this.oldToNew[posX + i] & 15) == 2) {
                    updateCallback.onChanged(posX + i, 1, null);
                }
            }
        }
    }

    /**
     * Removes and returns the first entry whose posInOwner and removal both match, or null. Only
     * entries queued after the match get currentPos shifted by one, down when removal is true and
     * up otherwise; with no match the iterator is already exhausted and nothing shifts.
     */
    public static PostponedUpdate popPostponedUpdate(ArrayDeque updates, int posInList, boolean removal) {
        PostponedUpdate update = null;
        Iterator it = updates.iterator();

        while(it.hasNext()) {
            PostponedUpdate item = (PostponedUpdate)it.next();

            if (item.posInOwner == posInList && item.removal == removal) {
                update = item;
                it.remove();
                break;
            }
        }

        while(it.hasNext()) {
            PostponedUpdate item = (PostponedUpdate)it.next();

            if (removal) {
                item.currentPos--;
            } else {
                item.currentPos++;
            }
        }

        return update;
    }
}
