package unnamed;

import android.util.SparseArray;

public final class SparseTrieNode {
    public KeyPath value;
    public final SparseArray children;

    public SparseTrieNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void insert(KeyPath path, int index, int end) {
        int key = path.a(index);
        SparseArray sparseArray = this.children;
        SparseTrieNode sparseTrieNode = (SparseTrieNode) sparseArray.get(key);
        if (sparseTrieNode == null) {
            sparseTrieNode = new SparseTrieNode(1);
            sparseArray.put(path.a(index), sparseTrieNode);
        }
        // With index 0 and end 2, the path passes keys a(0), a(1) and a(2) and is stored at the
        // a(2) node. An earlier path stored there is replaced.
        if (end > index) {
            sparseTrieNode.insert(path, index + 1, end);
        } else {
            sparseTrieNode.value = path;
        }
    }
}
