package app.format;

import java.util.ArrayList;
import java.util.List;

public class NamespaceContext
{
    public List<List<NameValuePair>> scopes = new ArrayList<List<NameValuePair>>();         // The pushed contexts, each index is the namespace depths in a context.
    public List<NameValuePair> fields;        // Current fields in current context.
    public int scopeDepth = 0;     // Current namespace depths in current context.

    public NameValuePair findField(String prefix)
    {
        if(prefix == null) prefix = "";         // The prefix to be found.
        // Searches the contexts' fields from the last one up to the top.
        for(int i = this.scopes.size() - 1; i >= 0; i--)
        {
            List<NameValuePair> parentFields = this.scopes.get(i);  // The fields in parent context.
            if(parentFields == null) continue;
            // Finds the field for the prefix.
            for(int j = 0; j < parentFields.size(); j++)
            {
                NameValuePair field = parentFields.get(j);
                if(prefix.equals(field.prefix)) return field;
            }
        }
        return null;
    }
    public void addField(NameValuePair addedField)
    {
        // Adds the field to list.
        if(this.fields == null)
        {
            if(this.scopeDepth > 0)
            {
                // Adds empty entries for the depths without fields.
                for(int i = 0; i < this.scopeDepth - 1; i++)
                {
                    this.scopes.add(null);
                }
                this.scopeDepth = 0;
            }
            this.scopes.add(this.fields = new ArrayList<NameValuePair>());
        }
        this.fields.add(addedField);
    }
}
