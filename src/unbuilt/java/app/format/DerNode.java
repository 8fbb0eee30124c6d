package app.format;

import app.text.AppHelpers;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Represents a node in a tree of named nodes. Each node has attributes,
 * rules and text content, and links to its parent, children and siblings.
 */

public class DerNode extends AbstractRecord
{
    // cached copy of the children as a Vector list, rebuilt on demand
    // for ordinal lookups
    public Vector childCache;

    // The parent of this node
    public DerNode parent;

    // The first child of this node
    public DerNode firstChild; 

    // The last child of this node
    public DerNode lastChild; 

    // Next sibling of this node
    public DerNode nextSibling;

    // Previous sibling of this node
    public DerNode prevSibling;

    // The number of children of this node
    public int childCount;

    // Depth level of this node
    public int level;

    public int flags;

    public int position;

    /**
     * My text content
     */
    public String text;

    /**
     * My attributes as name, value pairs.
     */
    public Vector attributes;

    /**
     * My rules, matched by hasRule.
     */
    public Vector rules;

    /**
     * My node information
     */
    public QName info;

    /**
     * Builds empty initialized data.
     */
    public DerNode()
    {
        attributes = new Vector();
        rules      = new Vector();
        info       = new QName();
        text       = "";
    } 

    /**
     * Converts the specified string consisting of only digits to an integer
     * type.
     *
     * @param   intString   the integer digits to convert to an int
     * @return              the integer type return value of the conversion
     */
    public static int parseInt(String intString)
    {
        int v = 0;
        for (int i=0; i < intString.length(); i++)
            v = v * 10 + (intString.charAt(i) - 48);
        return v;
    }

    /**
     * Returns true if every character in the specified string has a integer
     * digit range.
     *
     * @param   integerString   the text to check to see if it is an integer
     * @return  true if all digits
     */
    public static boolean isDigits(String integerString)
    {
        for (int i=0; i < integerString.length(); i++) {
            char ch = integerString.charAt(i);
            if (!Character.isDigit(ch))
                return false;
        }
        return true;
    }

    /**
     * Returns the text content of this node.
     *
     * @return      the textual content as a string
     */
    public String getText()
    {
        return text.toString();
    }

    /**
     * Checks through my set of attributes to find the specified attribute
     * (by name or value) and if found, returns the corresponding value
     * of the attribute. If my instance does not contain the specified
     * attribute it calls the parent node (if one is defined) to lookup
     * the attribute.
     *
     * @param   attrName    the name of the attribute to lookup
     * @return              the value of the specified attribute. "" if the
     *                      attribute is not defined
     */
    public String lookupAttribute(String attrName)
    {
        for (int i=0; i < attributes.size(); i++) {
            NameValuePair pair = (NameValuePair)attributes.get(i);
            if (pair.prefix.equals(attrName) || pair.value.equals(attrName))
                return pair.value;
        }
        return parent != null ? parent.lookupAttribute(attrName) : "";
    }


    @Override
    public Object clone()
    throws CloneNotSupportedException
    {
        return (super.clone());
    }

    /**
     * Returns the child at the specified zero based index, or null.
     */
    public DerNode childAt(int idx)
    {
        DerNode node = firstChild;
        while (idx > 0 && node != null) {
            node = node.nextSibling;
            idx--;
        }
        return node;
    }
    
    /**
     *  Finds the first matching node with the specified name.
     *  
     *  @param name the name of the node to find
     *  @return     a DerNode if found or null if not found
     */
    public DerNode findChild(String name)
    {
        DerNode node = firstChild;
        while (node != null) {
            if (node.matchesName(name))
                return node;
            node = node.nextSibling;
        }
        return null;
    }
    
    /**
     * Retrieves a descendant of this node. Each token selects one more
     * level down the tree, by name, by ordinal or by a predicate.
     *
     * @param       nameTokens      the tokens of the path to follow
     * @param       fake            if true, the first token is matched
     *                              against this node itself
     * @return                      the node found. returns null if the
     *                              specified node was not found.
     */
    public DerNode select(StringTokenizer nameTokens, boolean fake)
    {
        DerNode node = null;
        String next = nameTokens.nextToken();
        if (next.equals("")) {
            // refers to this node
            node = this;
        } else if (next.equals("")) {
            // refers to the parent of this node
            node = this.parent;
        } else {
            // split off the predicate, if any
            int i = next.indexOf("");
            String predicate = "";
            if (i > -1) {
                predicate = next.substring(i+1, next.indexOf("", i)).trim();
                next = next.substring(0, i).trim();
            }
            // replace an attribute reference by the attribute's value
            i = next.indexOf("");
            if (i != -1) {
                String attrName = next.substring(0, i).trim();
                String refName = lookupAttribute(attrName);
                if (refName.length() == 0)
                    return null; // cant do anything.. attribute not found
                if (!refName.endsWith(""))
                    refName = refName + "";
                next = refName + next.substring(i+1).trim();
            }
            if (fake && next.length() > 0 && !matchesName(next))
                return null;
            if (predicate.length() > 0 &&
                (firstChild != null || fake)) {
                if (isDigits(predicate)) {
                    // ordinal of the child, 1 is first
                    int childordinal = parseInt(predicate);
                    if (firstChild == null && fake) {
                        if (childordinal != 1)
                            return null;
                    } else {
                        if (childordinal < 1 || childordinal > childCount)
                            return null; // ordinal out of range
                        if (!fake) {
                            // walk the link list attempting to find the ordinal
                            if (next.length() == 0) {
                                // no child name qualifier token so ordinal applies to all
                                if (childCache == null) {
                                    childCache = new Vector(childCount);
                                    DerNode cn = firstChild;
                                    while (cn != null) {
                                        childCache.add(cn);
                                        cn = cn.nextSibling;
                                    }
                                }
                                node = (DerNode)childCache.get(childordinal-1);
                            } else {
                                node = firstChild;
                                while (node != null) {
                                    // qualifiy by child node name and then by ordinal ID
                                    if (node.matchesName(next))
                                        childordinal--;
                                    if (childordinal==0)
                                        break;
                                    node = node.nextSibling;
                                }
                            }
                        } else {
                            if (childordinal != 1)
                                return null;
                        }
                    }
                } else if (predicate.startsWith("")) {
                    // predicate with a rule name and an optional quoted value
                    int ix = predicate.indexOf("", 1);
                    String attrName;
                    String attrValue;
                    if (ix > 1) {
                        attrName = predicate.substring(1, ix).trim();
                        ix++;
                        int ie = predicate.length() - 1;
                        char chx = predicate.charAt(ie);
                        if (chx == '"' || chx == '\'')
                            while (predicate.charAt(ix) == chx)
                                ix++;
                        chx = predicate.charAt(ie);
                        if (chx == '"' || chx == '\'')
                            while (predicate.charAt(ie) == chx)
                                ie--;
                        attrValue = predicate.substring(ix, ie+1).trim();
                    } else {
                        attrName = predicate.substring(1).trim();
                        attrValue = "";
                    }
                    if (!fake) {
                        node = firstChild;
                        for (; node != null; node = node.nextSibling) {
                            if (node.matchesName(next)) {
                                if (node.hasRule(attrName, attrValue))
                                    break;
                            }
                        }
                    } else {
                        if (hasRule(attrName, attrValue) == false)
                            return null;
                    }
                } else if (predicate.startsWith(AppHelpers.decodeXor("", 0, 6, 100))) {
                    // ordinal counted backwards from the last child
                    int ix = predicate.indexOf("");
                    int offset = 0;
                    if (ix > -1) {
                        String subset = predicate.substring(ix+1).trim();
                        if (!isDigits(subset)) 
                            return null;
                        offset = parseInt(subset);
                    }
                    node = lastChild;
                    while (node != null) {
                        if (node.matchesName(next)) {
                            if (offset == 0)
                                break;
                            offset--;
                        }
                        node = node.prevSibling;
                    }
                } else {
                    return null;
                }
            } else {
                if (!fake) {
                    // this node has no ordinal specified in the node name so
                    // start traversing the node elements to find the next node 
                    // name match on a 'by-name' basis
                    node = firstChild;
                    while (node != null) {
                        if (node.matchesName(next))
                            break;
                        node = node.nextSibling;
                    }
                }
            }
        }
        if (fake)
            node = this;
        if (nameTokens.hasMoreTokens() && node != null)
            return node.select(nameTokens, false);
        return node;
    }
    
    /**
     * Appends a child to the current node set
     * 
     * @param child     the child to append
     */
    public void appendChild(DerNode child)
    {
        child.parent = this;
        DerNode lc = lastChild;    
        childCount++;
        if (firstChild == null || lc == null) {
            if (firstChild == null) {
                lastChild = child;
                firstChild = child;
                child.nextSibling = null;
                child.prevSibling = null;
            } else {
                child.nextSibling = firstChild;
                firstChild.prevSibling = child;
                firstChild = child;
            }
            childCache = null;                    
            return;
        } 
        DerNode n = lastChild.nextSibling;

        lastChild.nextSibling = child;
        child.prevSibling = lastChild;
        child.nextSibling = n;
        if (n == null)
            lastChild = child;
        childCache = null;                    
    }

    /**
     * Checks if this node has a predicate rule called ruleName with
     * the specified rule value (case sensitive)
     *
     * @param ruleName the name of the attribute rule to match
     * @param ruleValue the value of the rule to compare
     * @return true if rule match. false if rule does not match
     */
    public boolean hasRule(String ruleName, String ruleValue)
    {
        String prefix = "";
        int ix = ruleName.indexOf("");
        if (ix >= 0) {
            prefix = ruleName.substring(0, ix);
            ruleName = ruleName.substring(ix+1);
        }
        for (int i=0; i < rules.size(); i++) {
            QualifiedAttribute prop = (QualifiedAttribute)rules.elementAt(i);
            if (prefix.length() > 0) {
                if (!prop.prefix.equals(prefix))
                    continue;
            } 
            if (prop.localName.equals(ruleName) && prop.value.equals(ruleValue))
                return true;
        }
        return false;
    }

    /**
     * Returns a string with the path from the root to this node.
     *
     * @return the string representing the path to this node
     */
    public String getPath()
    {
        String p = parent != null ? parent.getPath() : "";
        return p + "" + info.fourth;
    }

    /**
     * Returns true if the specified name is empty or matches one of the
     * names of this node, ignoring case.
     */
    public boolean matchesName(String name)
    {
        if (name.length() == 0 || name.equals(""))
            return true;
        if (info.fourth.equalsIgnoreCase(name))
            return true;
        if (info.first.equalsIgnoreCase(name))
            return true;
        
        String nsn = info.first;
        if (info.third.length() > 0) {
            if (!info.third.endsWith(""))
                nsn = "" + nsn;
        }
        if (name.equalsIgnoreCase(info.third + nsn))
            return true;
        return false;
    }
    
    /**
     * Constructs my data.
     *
     * @param parent     the parent node of this node.
     * @param info       information about this node
     * @param rules      the rules of this node
     * @param attributes the attributes of this node
     * @param flags      not used
     * @param level      the depth level of this node
     */
    public DerNode(DerNode parent, QName info, Vector rules,
        Vector attributes, int flags, int level) 
    {
        this.parent = parent;
        this.info = info;
        this.rules = rules;
        this.attributes = attributes;
        this.level  = level;
        this.text   = "";

    }
}
