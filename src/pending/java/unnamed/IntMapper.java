/*
 * Four int-to-int mappings for offsets, indices and range starts and ends; implementations decide
 * the rules.
 */
package unnamed;

public interface IntMapper {
    int mapEnd(int offset);

    int mapIndex(int index);

    int mapOffset(int offset);

    int mapStart(int offset);
}
