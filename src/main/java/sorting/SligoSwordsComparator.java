/*
 * Orders Rm25Sligo objects by ascending swords, subtracting the second's value from the first's.
 * Any other type throws ClassCastException.
 */
package sorting;

import com.dorvedor.drive.rm25.Rm25Sligo;

import java.util.Comparator;

public class SligoSwordsComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        Rm25Sligo rm25Sligo = (Rm25Sligo) obj;
        Rm25Sligo rm25Sligo2 = (Rm25Sligo) obj2;
        return rm25Sligo.swords - rm25Sligo2.swords;
    }
}
