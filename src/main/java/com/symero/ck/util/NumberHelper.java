package com.symero.ck.util;

/**
 * Number helper contains all helpful Number related operations.
 */
public class NumberHelper {

		/**
		 * Returns whether one number divides another equally.
		 * @params numerator int numerator.
		 * @params denominator int denominator.
		 * @returns boolean whether it divides evenly in integer.
		 */
    public static boolean dividesEvenly(int numerator, int denominator) {
   			// A denominator of 0 throws ArithmeticException. Negative numerators work because only
   			// a zero remainder counts, e.g. -4 % 2 == 0.
   			return ( numerator % denominator == 0 );
   		}

		/**
		 * Returns whether the number is even.
		 * @params x int number to divide.
		 * @returns boolean is the number is even.
		 */
		public static boolean isEven(int x) {
			return (dividesEvenly(x, 2));
		}
}
