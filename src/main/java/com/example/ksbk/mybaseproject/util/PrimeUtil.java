/*
 * Returns the first n primes. Each candidate is divided only by the primes found so far, up to its
 * square root, and even numbers above 2 are skipped. For example, n = 4 gives 2, 3, 5, 7.
 */
package com.example.ksbk.mybaseproject.util;

public class PrimeUtil {
    public static int[] firstPrimes(int n) {
        int[] primes = new int[n];
        int count = 0;
        for (int m = 2; count < n; ++m) {
            if (m != 2 && m % 2 == 0)
                continue;
            boolean isPrime = true;
            int maxToTest = (int) Math.sqrt(m);
            for (int j = 0; j < count; ++j) {
                int prime = primes[j];
                if (prime > maxToTest)
                    break;
                if (m % prime == 0) {
                    isPrime = false;
                    break;
                }
            }
            if (isPrime) {
                primes[count++] = m;
            }
        }
        return primes;
    }
}
