/*
 * Serves a DOM NodeList of a root's children or all its descendants, optionally filtered by node
 * name. Without a snapshot, every getLength and item call walks the tree again from root, so
 * results reflect later tree edits.
 */
package xmlutil;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DescendantNodeList implements NodeList
{
    public Node root;
    /**
     * A null tagName matches every node kind, not only elements.
     */
    public String tagName;
    public boolean recursive;
    // when set, served instead of walking the tree
    public ArrayList snapshot;
    public ArrayList matches;
    
    public DescendantNodeList(Node root, String tagName, boolean recursive)
    {
        this.root = root;
        this.tagName = tagName;
        this.recursive = recursive;
    }
    
    // rebuilds matches from the children (or all descendants) of root, filtered by tagName
    public final void collect(Node node)
    {
        // Reaching root starts a fresh matches list, and root itself is never added; recursive
        // calls add each matching descendant on entry.
        if (node == root)
            matches = new ArrayList();
        else if (tagName == null || node.getNodeName().equals(tagName))
            matches.add(node);
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            if (recursive)
                collect(child);
            else if (tagName == null || child.getNodeName().equals(tagName))
                matches.add(child);
    }
    
    public int getLength()
    {
        if (snapshot == null)
            collect(root);
        else
            return snapshot.size();
        return matches.size();
    }
    
    public Node item(int index)
    {
        if (snapshot != null)
        {
            try
            {
                return (Node) snapshot.get(index);
            }
            catch (IndexOutOfBoundsException ex)
            {
            }
            return null;
        }
        collect(root);
        // Out-of-range indexes, negative ones included, yield null instead of throwing.
        try
        {
            return (Node) matches.get(index);
        }
        catch (IndexOutOfBoundsException ex)
        {
        }
        return null;
    }
} // DescendantNodeList
