package cast.session;

import java.util.List;

/**
 * Interface for a custom list that extends the standard {@link List} interface.
 *
 * <p>This interface adds access to the raw element at an index, to the underlying elements and to
 * another list of the same kind.
 */
public interface CastItemList extends List 
{

    // Returns a list of the same kind built from this one
    CastItemList snapshot();

    // Method to retrieve the element at the specified index
    Object elementAt(int index);

    // Returns the underlying elements of the list
    List<?> getEntries();
}
