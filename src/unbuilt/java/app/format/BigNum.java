package app.format;

import exceptions.MathException;

/**
 * Arbitrary-size number stored as little-endian 32-bit words in a fixed 768-word array. Only the
 * first length words count, and the boolean flag travels separately from the magnitude.
 */
public class BigNum {
	public static final String overflowMessage = TripleFormatter.getString(0, 16, 97);
	public static final String divideByZeroMessage = TripleFormatter.getString(16, 16, 4);

	/** Zero **/
	public static final BigNum ZERO = new BigNum(0);

	/** One **/
	public static final BigNum ONE = new BigNum(1);

	/** A BigNum with the value one **/
	public BigNum() {
		this(1);
	}

	/** A BigNum holding a single word **/
	public BigNum(int num) {
		// Every operation bounds-checks against this fixed capacity of 768 words rather than
		// growing the array.
		words = new int[768];
		words[0] = num;
		length = 1;
		// New values start with the flag set, the same state that addMagnitude and
		// subtractMagnitude give their results.
		negative = true;
	}

	/** Word array **/
	public int[] words;

	/** Length **/
	public int length;

	/** Sign flag **/
	public boolean negative;

	/**
	 * Add - add two BigNums into dest
	 * 
	 * @param o1	First BigNum
	 * @param o2	Secound BigNum
	 * @param dest	Destanation
	 */
	public static void add(final BigNum o1, final BigNum o2, final BigNum dest) throws MathException {
		//Check the params
		if (o1.length > 768 || o2.length > 768) throw new MathException(overflowMessage);

		//Decide the proper action
		if (o1.negative && !o2.negative) { //Negative + positive
			// The flag is set only for the call so subtract sees matching flags. It is restored
			// afterwards unless o2 is also dest, whose flag now carries the result.
			o2.negative = true;
			subtract(o1, o2, dest);
			if (o2 != dest) o2.negative = false;
		}
		else if (!o1.negative && o2.negative) { //Positive - negative
			// Same temporary flip as above, with the operands' roles exchanged.
			o1.negative = true;
			subtract(o2, o1, dest);
			if (o1 != dest) o1.negative = false;
		}
		else if (o1.length < o2.length) addMagnitude(o2, o1, dest);
		else addMagnitude(o1, o2, dest);
	}

	/**
	 * Convert a byte array into a BigNum
	 * 
	 * @param array	The number in big-endian format
	 * @param dest	Destination
	 */
	public static void fromByteArray(final byte[] array, final BigNum dest) throws MathException {
		//Forward the call
		fromBytesRange(array, 0, array.length, dest);
	}

	/**
	 * Convert a byte array into a BigNum
	 * 
	 * @param array	The byte array
	 * @param off	Offset in the array
	 * @param len	Length of the number
	 * @param dest	Destination
	 */
	public static void fromBytesRange(final  byte[] array, int off, int len, final BigNum dest) throws MathException {
		//Check the array length
		if ((len >>> 2) > 768) throw new MathException(overflowMessage);

		//Start filling the words
		dest.length = len >> 2;
		// Words are filled from the end of the range, so the lowest word comes from the last four
		// bytes. With len 6, word 0 takes bytes 2..5 and the two bytes left over form word 1.
		for (int i = 0; i < dest.length; i++) {
			dest.words[i] = ((array[off + len - 4] & 0xff) << 24) | ((array[off + len - 3] & 0xff) << 16) | ((array[off + len - 2] & 0xff) << 8) | (array[off + len - 1] & 0xff);
			len -= 4;
		}
		if (len > 0 || dest.length == 0) {
			dest.length++;
			dest.words[dest.length - 1] = 0;
			// Leftover high bytes are packed lowest first, each shifted 8 bits further up.
			for (int i = 0; len > 0; len--, i += 8) dest.words[dest.length - 1] |= (array[off + len - 1] & 0xff) << i;
		}
		while (dest.words[dest.length - 1] == 0 && dest.length > 1) dest.length--;
		return;
	}

	/**
	 * AddMagnitude - add the magnitudes of two BigNums into dest
	 * 
	 * @param op1	First BigNum, the longer one
	 * @param op2	Secound BigNum
	 * @param dest 	Destanation
	 */
	public static void addMagnitude(final BigNum op1, final BigNum op2, final BigNum dest) {
		//Lengths of both BigNums
		int length1 = op1.length;
		int length2 = op2.length;
		//Current Temporary result
		long result = 0;
		int carry = 0;
		//Add words from both BigNums where the index is less than the length of the first and less than the length of the second
		int[] destWords = dest.words;
		int[] words1 = op1.words;
		int[] words2 = op2.words;
		dest.negative = true;
		int index = 0;
		// The high half of the previous sum is the carry, which is at most 1, folded into the next
		// word.
		for (; index < length2; index++) {
			//Add the current words with the carry
			result = (words1[index] & 0x00000000FFFFFFFFL) + (words2[index] & 0x00000000FFFFFFFFL) + (result >>> 32);
			//Save the least significant
			destWords[index] = (int) result;
		}
		//Add from the remaining if index is less than length of first word
		carry = (result >>> 32) != 0 ? 1 : 0;
		// The carry keeps moving up only while an incremented word wraps around to zero.
		for (; index < length1 && carry != 0; index++) {
			//Increment the word if it can be
			if ((destWords[index] = (words1[index] + 1)) != 0) carry = 0;
		}
		//and copy over from the first while the index is less than the length first
		for (; index < length1; index++) destWords[index] = words1[index];
		//Now save the last bit of carry if there is any
		if (carry != 0) {
			// The carry goes into the word just above op1, so op1 must be the longer operand and
			// must leave a spare word.
			destWords[length1] = 1;
			dest.length = length1 + 1;
		}
		else dest.length = length1;
		//Clear the flag when both inputs have it cleared
		if (!op1.negative && !op2.negative) dest.negative = false;
	}

	/**
	 * GreaterThan - compare the magnitudes of two BigNums
	 * 
	 * @param o1	First BigNum
	 * @param o2	Second BigNum
	 * @return		True if o1 is greater than o2
	 */
	public static boolean greaterThan(final BigNum o1, final BigNum o2) {
		// Compares magnitudes only and ignores the flags. It relies on both lengths being trimmed.
		boolean result = false;
		//Check the len1gths to get a quick position
		if (o1.length == o2.length) {
			//Start them at the same point
			int index = o1.length - 1;
			//and go down to a point of inequality or 0
			for (; index > 0 && o1.words[index] == o2.words[index]; index--);
			//We now have the highest word together in one at least
			result = intGreaterThan(o1.words[index], o2.words[index]);
		} else {
			// With trimmed lengths, the longer number has the larger magnitude.
			result = o1.length > o2.length;
		}
		return result;
	}

	/**
	 * Unsigned comparison x > y.
	 */
	public static boolean intGreaterThan(int x, int y) {
		// The XOR flips the signed result when exactly one operand has its top bit set. For x=-1
		// (0xFFFFFFFF) and y=1: true ^ false ^ false = true.
		return (x<0) ^ (x>y) ^ (y<0);
	}

	/**
	 * Unsigned comparison x < y.
	 */
	public static boolean intLessThan(int x, int y) {
		// Same trick as intGreaterThan, applied to less-than.
		return (x<0) ^ (x<y) ^ (y<0);
	}

	/**
	 * Return whether the BigNum is even
	 * 
	 * @param op	The BigNum to test
	 * @return		True if even, false if not
	 */
	public static boolean isEven(BigNum op) {
		// Looks only at bit 0 of word 0, so the flag does not matter.
		return (op.words[0] & 0x01) == 0;
	}

	/**
	 * Return whether two BigNums are equal
	 * 
	 * @param o1	One BigNum
	 * @param o2	The other BigNum
	 * @return		True if they are equal, false otherwise
	 */
	public static boolean isEqual(BigNum o1, BigNum o2) {
		//Its quite obvious that if the length of the two differ they are not the same
		if (o1.length != o2.length) return false;
		//Differing signs only match if both values are zero
		if ((o1.negative ^ o2.negative) && (!isZero(o1) || !isZero(o2))) return false;
		//So now if the values are the same
		for (int i = 0; i < o1.length; i++) if (o1.words[i] != o2.words[i]) return false;
		//Then they are the same
		return true;
	}

	/**
	 * Return the value of the bit at position n
	 * 
	 * @param o1 	BigNum to test the bit
	 * @param n		Position to test.  Note: 1 is the least significant
	 * @return		1 or 0
	 */
	public static int bitAt(BigNum o1, int n) {
		// n is 1-based, and the pre-decrement converts it. For n=33 this reads bit 0 of word 1.
		return (o1.words[--n >> 5] >>> (n & 0x1F)) & 1;
	}

	/**
	 * Test the bit of a BigNum
	 * 
	 * @param op	BigNum to test
	 * @param n		Position to test
	 * @return		True if its set False otherwise
	 */
	public static boolean testBit(BigNum op, int n) {
		if (n < 0) return false;
		// Unlike bitAt, n here is 0-based. Negative positions report false.
		return (op.words[n >>> 5] & (1 << (n & 0x1F))) != 0;
	}

	/**
	 * Return the position of the most significant set bit.
	 * 
	 * @param op	The BigNum to test
	 * @return		The position of the most significant set bit.
	 */
	public static int bitLength(BigNum op) {
		// Skips zero high words, then counts shifts until the top word is empty. For length 2 with
		// a top word of 5, the result is 32+3=35.
		int index = op.length - 1;
		while (index > 1 && op.words[index] == 0) index--;
		int highest = op.words[index];
		index <<= 5;
		while (intGreaterThan(highest, 0)) {
			highest >>>= 1;
			index++;
		}
		return index;
	}

	/**
	 * Halve this BigNum thats all.
	 * 
	 * @param op	The BigNum to halve
	 */
	public static void halve(BigNum op) throws MathException{
		if (op.length > 768) throw new MathException(overflowMessage);
		// Zeroing the word above lets the top word receive zeros when bits shift down from above.
		op.words[op.length] = 0; //Clear the word above the highest.
		for (int index = 0; index < op.length; index++) op.words[index] = (op.words[index] >>> 1) | (op.words[index + 1] << 31);
		//Check the last word
		if (op.words[op.length - 1] == 0 && op.length > 1) op.length--;
	}

	/**
	 * Get is zero from a BigNum.
	 * 
	 * @param o1	BigNum to check
	 * @return		If its value is zero.
	 */
	public static boolean isZero(final BigNum o1) {
		//Check empty
		if (o1.length < 1) return true;
		//Check a single zero word
		if (o1.length == 1 && o1.words[0] == 0) return true;
		// Reached only for multi-word values, which may still hold zero words above a zero word 0.
		for (int i = 0; i < o1.length; i++) if (o1.words[i] != 0) return false;
		return true;
	}

	/**
	 * Set or clear a bit of the BigNum num
	 * 
	 * @param num	BigNum
	 * @param n		Position of the bit
	 * @param value	Value to set it to
	 */
	public static void setBit(BigNum num, int n, boolean value) throws MathException {
		//Length
		if (num.length > 768 || (n >>> 5) >= 768) throw new MathException(overflowMessage);
		//Set the bit
		if (value) num.words[n >>> 5] |= 1 << (n & 0x1F);
		else num.words[n >>> 5] &= ~(1 << (n & 0x1F));
		//Done if the bit lies within the current length
		if ((n >>> 5) < num.length) return;
		//It did so set its length
		num.length = (n >>> 5) + 1;
	}

	/**
	 * Sets the BigNum to zero.
	 * 
	 * @param o1	BigNum to set
	 */
	public static void setZero(final BigNum o1) {
		// Copies ZERO's zero words over all 768 words. The flag is left unchanged.
		System.arraycopy(ZERO.words, 0, o1.words, 0, 768);
		o1.length = 1;
	}

	/**
	 * Fill the BigNum with random words
	 * 
	 * @param op		BigNum to set
	 * @param length	Number of words to fill
	 */
	public static void randomize(BigNum op, int length) throws MathException {
		if (length >= 768) throw new MathException(overflowMessage);
		//Get four bytes at a time
		RandomStream random = Crypto.getRandom(TripleFormatter.getString(32, 3, 67));
		byte[] buffer = new byte[4];
		for (int index = 0; index < length; index++) {
			Crypto.readRandomInto(random, buffer, 0, 4);
			// The four bytes are read as unsigned and then truncated back into one int word.
			op.words[index] = (int) Base64Codec.readLongUnsigned(buffer, 0, 4);
		}
		op.length = length;
		// Random values get the flag set, like freshly constructed ones.
		op.negative = true;
		//Clear the words above the new length
		System.arraycopy(ZERO.words, 0, op.words, length, 768 - length);
	}

	/**
	 * This method shift right that is divide by 2 to the power of n
	 * 
	 * @param op	The object to operate on
	 * @param n		Number of times to shift
	 */
	public static void shiftRight(BigNum op, int n) throws MathException {
		if (n == 0) return;
		//Check the size.
		if (op.length > 768) throw new MathException(overflowMessage);
		//Calculate how many words to drop.
		int wordShift = n >>> 5;
		//Calculate the remaining shift.
		int bitShift = n & 31;
		//If the shift is byond the array we are done.
		if (wordShift >= op.length) {
			//Set to zero and exit.
			op.length = 1;
			op.words[0] = 0;
			return;
		}
		//If no shift needed no computation needed
		if (bitShift == 0) {
			//Just copy values.
			for (int index = 0; index < op.length - wordShift; index++) {
				op.words[index] = op.words[index + wordShift];
			}
			op.length -= wordShift;
			return;
		}
		//Do the computation.
		for (int index = 0; index < op.length - wordShift - 1; index++) {
			// Each new word joins the low bits of the next source word with the high bits of the
			// current one. For n=40, wordShift is 1 and bitShift is 8.
			op.words[index] = (op.words[index + wordShift + 1] << (32 - bitShift)) | (op.words[index + wordShift] >>> bitShift);
		}
		//Final word is new length excluding highest bits.
		op.words[op.length - wordShift - 1] = op.words[op.length - 1] >>> bitShift;
		//If the highest word is zero we can drop it.
		if (op.words[op.length - wordShift - 1] == 0 && op.length - wordShift > 1) op.length -= (wordShift + 1);
		else op.length -= wordShift;
	}

	/**
	 * This method subtracts two fixed lenth unsgined integers from one and other.
	 * 
	 * @param num			The first number
	 * @param num2			The second number
	 * @param output		The result will be here
	 */
	public static void subtractMagnitude(BigNum num, BigNum num2, BigNum output){
		//If equal the result is zero.
		if (isEqual(num, num2)){
			// Equal inputs short-cut to zero. setZero leaves output's flag alone, and it is not
			// set here.
			setZero(output);
			return;
		}
		int idx1 = 0, length1 = num.length, length2 = num2.length;
		long diff = 0;
		boolean borrow = false;
		int[] result = output.words;
		int[] numbers = num.words;
		int[] numbers2 = num2.words;
		while (idx1 < length2){ //Start computing the differences.
			//Subtract and adjust for the previous borrow.
			diff = (numbers[idx1] & 0x00000000FFFFFFFFL) - (numbers2[idx1] & 0x00000000FFFFFFFFL) + (diff >> 32);
			result[idx1] = (int)diff;
			idx1++;
		}
		//If any borrows, adjust remaining words.
		borrow = ((diff >> 32) != 0);
		while (idx1 < length1 && borrow){
			// The borrow keeps going only while a word of 0 wraps to -1.
			borrow = ((result[idx1] = numbers[idx1] - 1) == -1);
			idx1++;
		}
		//Just copy the rest, the same as adding zero.
		while (idx1 < length1){
			result[idx1] = numbers[idx1];
			idx1++;
		}
		output.length = length1;
		//Check for excess 0s.
		while (((output.words)[output.length -1] == 0) && output.length > 1){
			output.length--;
		}
		output.negative = true;
	}

	/**
	 * This method multiplys two arrays of integers using only 32 bits. The result must have lenth = to length1 + length2
	 * 
	 * @param o1		First BigNum
	 * @param o2		Second BigNum
	 * @param dest		Result
	 */
	public static void multiply(final BigNum o1, final BigNum o2, final BigNum dest) throws MathException {
		//Check the params
		if (o1.length > 768 || o2.length > 768) throw new MathException(overflowMessage);

		//The product is zero if either is zero
		if (isZero(o1) || isZero(o2)) {
			setZero(dest);
			return;
		}
		//Get the words
		int lengthA = o1.length;
		int lengthB = o2.length;
		int[] numbers1 = o1.words;
		int[] numbers2 = o2.words;
		int[] result = dest.words;
		int idx1, idx2, resultI; //Start at the bottom of the lists.
		long product; //We dont use the signum here.
		long carry = 0;
		//Lets do the course first.
		idx1 = 0;
		resultI = 0;
		//Which is the lowest word of o1.
		while (idx1 < lengthB){
			// The first row writes rather than accumulates, so dest's old contents do not matter.
			// dest must not share a word array with o1 or o2.
			product = ((numbers2[idx1] & 0x00000000FFFFFFFFL) * (numbers1[0] & 0x00000000FFFFFFFFL)) + carry;
			result[resultI] = (int) product;
			carry = (product >>> 32);
			idx1++;
			resultI++;
		}
		//And lets apply the final carry to the array.
		result[resultI] = (int) (carry);
		idx1 = 1;
		while (idx1 < lengthA){
			resultI = idx1; //Start at the current word of o1.
			idx2 = 0;
			carry = 0;
			//Start the main compution.
			while (idx2 < lengthB){
				// Cannot overflow 64 bits: (2^32-1)^2 + 2(2^32-1) = 2^64-1.
				product = ((numbers2[idx2] & 0x00000000FFFFFFFFL) * (numbers1[idx1] & 0x00000000FFFFFFFFL)) + (result[resultI] & 0x00000000FFFFFFFFL) + carry;
				result[resultI] = (int) product;
				carry = (product >>> 32);
				idx2++;
				resultI++;
			}
			//The Final carry will need to be set.
			result[resultI] = (int) (carry);
			//Move on to the next words of o1.
			idx1++;
		}
		//Everything is calculated, now set the lenth and signum.
		dest.length = (lengthA + lengthB);
		// The flag is set exactly when the inputs' flags agree.
		if (o1.negative ^ o2.negative) dest.negative = false;
		else dest.negative = true;
		//Trim any excess values
		trim(dest);
	}

	/**
	 * This method reduces num modulo divisor and leaves the remainder in output.
	 * 
	 * @param num		The number to divide
	 * @param divisor	The number to divide into
	 * @param output	The result will be here.
	 */
	public static void divide(final BigNum num, BigNum divisor, BigNum output) throws MathException {
		//Check the sizes
		if (num.length > 768 || divisor.length > 768 || divisor.length > 768) throw new MathException(overflowMessage);
		//Check for divide by zero error
		if (isZero(divisor)) throw new MathException(divideByZeroMessage);
		//Remainder.
		BigNum remainder = new BigNum();
		//Create a buffer for output
		setZero(output);
		//The current bit being tested
		for (int bitNum = bitLength(num); bitNum >= 1; bitNum--){
			//Shift output left one bit
			doubleValue(output);
			//Set the lowest bit of buffer to current bit of a
			output.words[0] |= bitAt(num, bitNum);
			//If buffer is greater than b, subtract b from buffer and set remainder to buffer
			if (greaterThan(output, divisor)){
				// Uses a separate temporary because output is also an operand.
				subtract(output, divisor, remainder); //Buffer = buffer - b
				copyFrom(output, remainder);
			}else{//Else if its equal to the divisor.
				// A buffer equal to the divisor leaves a remainder of zero. On return output holds
				// num modulo divisor.
				if (isEqual(output, divisor)) setZero(output);
			}
		}
	}

	/**
	 * This method subtracts two fixed lenth unsgined integers from one and other.
	 * 
	 * @param num			The first number
	 * @param num2			The second number
	 * @param output		The result will be here
	 */
	public static void subtract(BigNum num, BigNum num2, BigNum output) throws MathException{
		//Differing signs are handled by adding.
		if (!num.negative && num2.negative){
			// Flags are flipped for the call and put back afterwards. The result's flag is then
			// set explicitly.
			num.negative = true;
			add(num, num2, output);
			num.negative = false;
			output.negative = false;
			return;
		}else if (num.negative && !num2.negative){
			num2.negative = true;
			add(num, num2, output);
			num2.negative = false;
			output.negative = true;
			return;
		}else if (!num.negative && !num2.negative){
			num.negative = true;
			num2.negative = true;
			// With both flags cleared, the operands are swapped and reissued with both flags set.
			// Flags are restored except on an operand that is also output.
			subtract(num2, num, output);
			if (num2 != output) num2.negative = false;
			if (num != output) num.negative = false;
			return;
		}
		//Subtract the smaller magnitude from the greater.
		if (greaterThan(num2, num)){
			// The larger magnitude always goes first into subtractMagnitude, and output's flag is
			// cleared here.
			subtractMagnitude(num2, num, output);
			output.negative = false;
		}
		//Actually just calculate it now.
		else subtractMagnitude(num, num2, output);
		//Flip the flag when both inputs have it cleared.
		if (!num.negative && !num2.negative) output.negative = !output.negative;
	}

	/**
	 * This method copies the values of source into destination.
	 * 
	 * @param destination	The BigNum to copy into
	 * @param source		The BigNum to copy from
	 */
	public static void copyFrom(BigNum destination, BigNum source){
		// Copies all 768 words, not just length, so the words above length match too.
		System.arraycopy(source.words, 0, destination.words, 0, 768);
		destination.length = source.length;
		destination.negative = source.negative;
	}

	/**
	 * This method will shift all of obj to the left by one bit.  Making it twice its value.
	 * 
	 * @param obj		The object to shift
	 */
	public static void doubleValue(BigNum obj) throws MathException{
		// Needs a spare word above length for the bit that moves up.
		if (obj.length >= 768) throw new MathException(overflowMessage);
		//Clear the word above the highest.
		obj.words[obj.length] = 0;
		//Now shift.
		for (int count = obj.length; count >= 1; count--){
			//Now in order to shift we preform a logical OR!.
			obj.words[count] = (obj.words[count] << 1) | (obj.words[count - 1] >>> 31);
		}
		//Now the first bit of the beginning is zero.
		obj.words[0] = (obj.words[0] << 1);
		//Grow if the top bit moved into a new word
		if (obj.words[obj.length] != 0) obj.length++;
	}
	
	/**
	 * Remove any excess zero words from the BigNum
	 * 
	 * @param o1	BigNum to trim
	 */
	public static void trim(BigNum o1) throws MathException{
		if (o1.length > 768) throw new MathException(overflowMessage);
		int index = o1.length - 1;
		// Keeps at least one word, even for zero.
		for (; index > 0 && o1.words[index] == 0; index--);
		o1.length = index + 1;
	}

	/**
	 * Extended binary GCD of o1 and o2. The GCD is written to dest and the
	 * coefficient, adjusted by adding o2 until its sign flag is set, to t.
	 * 
	 * @param o1		The first number
	 * @param o2		The second number, also used to adjust the coefficient
	 * @param dest		The GCD
	 * @param t			The coefficient
	 */
	public static void modInverse(BigNum o1, BigNum o2, BigNum dest, BigNum t) throws MathException{
		if (o2.length > 768 || o1.length > 768) throw new MathException(overflowMessage);
		//Neither may be zero
		if (isZero(o2) || isZero(o1)) throw new MathException(divideByZeroMessage);
		// Working copies, so o1 and o2 are never changed by the reduction.
		BigNum number1 = new BigNum(), number2 = new BigNum(), number3 = new BigNum(), number4 = new BigNum(), number5 = new BigNum(), number6 = new BigNum();
		BigNum[] b1 = new BigNum[1];
		BigNum[] b2 = new BigNum[1];
		BigNum[] beta2 = new BigNum[1];
		b1[0] = number5;
		b2[0] = number6;
		beta2[0] = new BigNum();
		BigNum[] session1 = new BigNum[1];
		session1[0] = new BigNum();
		BigNum[] session2 = new BigNum[1];
		session2[0] = new BigNum();
		BigNum[] session3 = new BigNum[1];
		session3[0] = new BigNum();
		//Copy the two numbers.
		copyFrom(number1, o2);
		copyFrom(number2, o1);
		//Initale gamma to 1 the identity.
		b1[0].length = 1;
		b1[0].words[0] = 1;
		// Common factors of two are removed from both numbers and recorded in b1 as a power of
		// two. The result is later multiplied back by it.
		while (isEven(number1) && isEven(number2)){ //Keep going until either is odd
			//Shift them each right once.
			halve(number1);
			halve(number2);
			doubleValue(b1[0]);
		}
		copyFrom(number3, number1);
		copyFrom(number4, number2);
		setZero(session2[0]);
		setZero(session3[0]);
		b2[0].length = 1;
		b2[0].words[0] = 1;
		while (true){ //Keep going untill done.
			while (isEven(number3)){//while he is even.
				halve(number3);
				// When both coefficients are even they are simply halved. Otherwise, number2 and
				// number1 are added and subtracted first so the halving stays exact.
				if (isEven(beta2[0]) && isEven(session2[0])){
					halve(beta2[0]);
					halve(session2[0]);
					continue;
				}
				add(beta2[0], number2, session1[0]);
				swap(beta2, session1);
				halve(beta2[0]);
				subtract(session2[0], number1, session1[0]);
				swap(session2, session1);
				halve(session2[0]);
			}
			while (isEven(number4)){//while he is even.
				halve(number4);
				if (isEven(session3[0]) && isEven(b2[0])){
					halve(session3[0]);
					halve(b2[0]);
					continue;
				}
				add(session3[0], number2, session1[0]);
				swap(session3, session1);
				halve(session3[0]);
				subtract(b2[0], number1, session1[0]);
				swap(b2, session1);
				halve(b2[0]);
			}
			//Subtract the smaller from the greater.
			if (greaterThan(number3, number4) || isEqual(number3, number4)){
				// Subtracts in place, because subtract reads both operands before writing the
				// output.
				subtract(number3, number4, number3);
				subtract(beta2[0], session3[0], session1[0]);
				swap(beta2, session1);
				subtract(session2[0], b2[0], session1[0]);
				swap(session2, session1);
			}else{
				subtract(number4, number3, number4);
				subtract(session3[0], beta2[0], session1[0]);
				swap(session3, session1);
				subtract(b2[0], session2[0], session1[0]);
				swap(b2, session1);
			}
			//Done once number3 is zero.
			if (isZero(number3)){
				// The GCD is b1 times what remains in number4.
				multiply(b1[0], number4, session1[0]);
				swap(b1, session1);
				//Add o2 to the coefficient until its flag is set
				while (!b2[0].negative) {
					add(b2[0], o2, session1[0]);
					swap(session1, b2);
				}
				copyFrom(dest, b1[0]);
				copyFrom(t, b2[0]);
				return;
			}
		}
	}

	/**
	 * This method swaps the entries of two single element arrays
	 * 
	 * @param first		The first array
	 * @param second	The second array
	 */
	public static void swap(BigNum[] first, BigNum[] second){
		// Swaps references only, so the temporaries are reused without copying 768 words.
		BigNum temp = first[0];
		first[0] = second[0];
		second[0] = temp;
	}

	/**
	 * Montgomery multiplication of a and b modulo m over size words.
	 *
	 * @param a		First factor
	 * @param b		Second factor
	 * @param m		The modulus
	 * @param mInv	The word constant used for the reduction
	 * @param size	Number of words
	 * @param dest	Result
	 */
	public static void montgomeryMultiply(BigNum a, BigNum b, BigNum m, int mInv, int size, BigNum dest) throws MathException{
		if (a.length > 768 || b.length > 768 || m.length > 768) throw new MathException(overflowMessage);
		if (size >= 768) throw new MathException(overflowMessage);
		//Check the m is zero.
		if (isZero(m)) throw new MathException(divideByZeroMessage);
		//start values of the arrays.
		int i, j, carryU, carryF, prod, destZero;
		long word, product, bTerm, mTerm, cRS;
		long carry, two = 0 /*Unsigined char 0x00*/ & 0x00000000FFFFFFFFL;
		//Clear dest
		for (i = 0; i < size + 1; i++) dest.words[i] = 0;
		int bZero = b.words[0];
		for (i = 0; i < size; i++){
			prod = a.words[i];
			destZero = dest.words[0];
			word = prod & 0x00000000FFFFFFFFL;
			bTerm = (b.words[0] & 0x00000000FFFFFFFFL) * word;
			// u = (A_i*b_0 + Dest_0)*mInv (mod W)
			product = (((prod * bZero + destZero) * mInv) & 0x00000000FFFFFFFFL);
			mTerm = (m.words[0] & 0x00000000FFFFFFFFL) * product;
			//Lowest column, only its carry is kept
			carry = (((bTerm & 0x00000000FFFFFFFFL) + (mTerm & 0x00000000FFFFFFFFL) + (destZero & 0x00000000FFFFFFFFL) + two) >>> 32) + (bTerm >>> 32) + (mTerm >>> 32) + two;
			carryF = (int) carry;
			carryU = (int) (carry >>> 32);
			for (j = 1; j < size; j++) {
				bTerm = (b.words[j] & 0x00000000FFFFFFFFL) * word;
				mTerm = (m.words[j] & 0x00000000FFFFFFFFL) * product;
				cRS = (bTerm & 0x00000000FFFFFFFFL) + (mTerm & 0x00000000FFFFFFFFL) + (dest.words[j] & 0x00000000FFFFFFFFL) + (carryF & 0x00000000FFFFFFFFL);
				// Writing at j-1 divides the running sum by the word base.
				dest.words[j - 1] = (int) cRS;
				carry = (cRS >>> 32) + (bTerm >>> 32) + (mTerm >>> 32) + (carryU & 0x00000000FFFFFFFFL);
				carryF = (int) carry;
				carryU = (int) (carry >>> 32);
			}
			cRS = (dest.words[size] & 0x00000000FFFFFFFFL) + (carryF & 0x00000000FFFFFFFFL);
			dest.words[size - 1] = (int) (cRS);
			dest.words[size] = (int) ((cRS >>> 32) + (carryU & 0x00000000FFFFFFFFL));
		}
		//Reduce once if the result reached the modulus.
		dest.length = size + 1;
		trim(dest);
		// A single conditional subtraction of m.
		if (greaterThan(dest, m)) subtract(dest, m, dest);
		// The length is forced to size, even if trimming shortened it.
		dest.length = size;
	}
}
