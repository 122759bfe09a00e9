/*
 * Turns a product's style rows and purchasable relations into a lookup keyed by products of
 * primes. assignPrimes gives each option value a prime, then fills combos. For each relation that
 * can be chosen, every non-empty subset of its values gets an entry counting how many relations
 * contain it, and the full set also records the relation. ProductStyleView reads combos to enable
 * boxes and find the relation for its picks, and passes its selection array back through
 * setSelection.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.util.PrimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleMatrix {
    private List<ProductStyle> styles;
    private List<ProductStyle.Relation> relations;
    private Map<Long, StyleOption> combos = new HashMap<>();
    long[] selection = null;


    public StyleMatrix(List<ProductStyle> styles, List<ProductStyle.Relation> relations) {
        this.styles = styles;
        this.relations = relations;
    }

    /**
     * Each call adds one to the key's count. A relation is written only for full sets, so a key
     * reached both ways keeps the last full relation written.
     */
    private void putCombo(Long product, ProductStyle.Relation relation) {
        StyleOption option = combos.get(product);
        if (option == null) {
            option = new StyleOption();
        }
        option.increment();
        if (relation != null) {
            option.setRelation(relation);
        }
        combos.put(product, option);
    }

    private void computeCombos(Map<String, Long> primes) {
        for (ProductStyle.Relation relation : relations) {
            if (!relation.canChoosed()) {
                continue;
            }
            List<String> relationIds = relation.getContrast();
            int size = relationIds.size();
            // A relation with values a and b gives comboCount 4: masks 1, 2 and 3 produce keys a,
            // b and a times b. Only mask 3 reaches count equal to size and stores the relation.
            int comboCount = 1 << size;
            for (int i = 1; i < comboCount; i++) {
                long product = 1;
                int count = 0;
                for (int j = 0; j < size; j++) {
                    if ((i & 1 << j) != 0) {
                        // An id without a prime is left out of the product, which also keeps count
                        // below size, so the relation is not attached.
                        if (primes.get(relationIds.get(j)) == null) {
                            continue;
                        }
                        product = product * primes.get(relationIds.get(j));
                        count++;
                    }
                }
                if (count == size) {
                    putCombo(product, relation);
                } else {
                    putCombo(product, null);
                }

            }
        }
    }

    // Each option value gets its own prime, so a combination is keyed by the product of its primes.
    public void assignPrimes() {
        Map<String, Long> primemap = new HashMap<>();
        int count = 0;
        for (int i = 0; i < styles.size(); i++) {
            count += styles.get(i).getData().size();
        }
        int[] primes = PrimeUtil.firstPrimes(count);
        int index = 0;
        for (int i = 0; i < styles.size(); i++) {
            ProductStyle style = styles.get(i);
            for (int j = 0; j < style.getData().size(); j++) {
                ProductStyle.DataBean dataBean = style.getData().get(j);
                primemap.put(dataBean.getId(), (long) primes[index]);
                dataBean.setPrime(primes[index]);
                index++;
            }
        }
        // combos is not cleared first, so calling assignPrimes again adds to the existing counts.
        computeCombos(primemap);
    }

    public void setSelection(long[] selection) {
        this.selection = selection;
    }

    public Map<Long, StyleOption> getCombos() {
        return combos;
    }

    public List<ProductStyle> getStyles() {
        return styles;
    }
}
