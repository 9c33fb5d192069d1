/*
 * Static helpers for protecting links: string pipelines that combine digests, encodings and trims
 * at positions taken from CipherConstants.offsets; a 64-bit Feistel block cipher with matching
 * encrypt and decrypt; a block-chaining byte routine; an HMAC-SHA1 builder for expiring URLs; and
 * a serial-number generator. The class holds no state of its own. The only shared mutable value is
 * CipherConstants.counter, which nextSerial reads and updates under a lock. Where signUrl and
 * encryptUrl get an empty secret or key, they substitute a digest of StringHelper.fragment(length,
 * mode), so the same length and mode always yield the same fallback key.
 */
package app.urlsign;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 目的地URL签名与加密工具类。
   */
 
 public class UrlSigner
 {
     public static String signUrl(String url, String secret, int length, int mode)
     {
         // The fallback key is computed on every call, even when a secret is supplied.
         String fixedKey = StringCodec.digest(StringHelper.fragment(length, mode)).toLowerCase();
         if (!StringHelper.isNotEmpty(secret)) {
             secret = fixedKey;
         }
         // The working key is the lowercase digest of the secret mixed with itself, not the secret
         // directly, so the secret's own length does not set the key's shape.
         String malidKey = StringCodec.digest(StringCodec.mix(secret, secret)).toLowerCase();
         String step1Key = StringCodec.decode(StringCodec.transform(url, malidKey), "UTF8");
         byte[] CipherValArr= CipherConstants.offsets;
         // Two trims cut a prefix and then a prefix and suffix at table-defined offsets before the
         // final decode; a string shorter than these offsets makes substring fail.
         String step2Key= StringCodec.substring(step1Key, CipherValArr[21],step1Key.length());

         String step3Key= StringCodec.substring(step2Key, CipherValArr[3],step2Key.length()-CipherValArr[29]);

         String step4Key= StringCodec.decode(step3Key,"UTF8");
         return step4Key;
     }


     public static String hash(String hexData)
     {

         return HashUtil.decode(hexData);
     }

     public static String decodeKey(String base64Key)
     {
         byte[] CipherValArr= CipherConstants.offsets;
         // Three layers are peeled in turn: a prefix trim, a decode of a prefix-and-suffix trim,
         // then a further trim and decode, each trim at a table-defined offset.
         String step1Key= StringCodec.substring(base64Key, CipherValArr[46],base64Key.length());
         String step2Key= StringCodec.decode(StringCodec.substring(step1Key, CipherValArr[3],step1Key.length()- CipherValArr[63]),"UTF8");
         String step3Key= StringCodec.substring(step2Key, CipherValArr[62],step2Key.length()- CipherValArr[37]);
         step3Key= StringCodec.decode(step3Key,"UTF8");
         return step3Key;
     }



     public static String wrapText(String rawText)
     {

         String step1Data= StringCodec.encode(rawText,"UTF8");
         String mixKey= StringCodec.digest(rawText).toLowerCase();
         byte[] CipherValArr= CipherConstants.offsets;
         // The lowercase digest of the raw text is split at two table offsets and wrapped around
         // the encoded text, and that whole string is digested again, so the output is a
         // fixed-length digest rather than anything reversible.
         String step3Data= StringCodec.substring(mixKey, CipherValArr[3], CipherValArr[5])+step1Data+StringCodec.substring(mixKey,CipherValArr[5],mixKey.length());

         String step5Data= StringCodec.digest(step3Data).toLowerCase();
         return step5Data;
     }

     public static String encryptUrl(String url, String key, int length, int mode)
     {
         String step1Url = StringCodec.encode(url,"UTF8");
         String mixKey= StringCodec.digest(url).toLowerCase();
         byte[] CipherValArr= CipherConstants.offsets;
         // The same digest-splice as wrapText is applied, but the URL's digest is split at a
         // different offset and the result is encoded a second time before keying.
         String step2Url= StringCodec.substring(mixKey, CipherValArr[3], CipherValArr[21])+step1Url+StringCodec.substring(mixKey, CipherValArr[21],mixKey.length());
         String  step3Url= StringCodec.encode(step2Url,"UTF8");
         String fixedKey = StringCodec.digest(StringHelper.fragment(length, mode)).toLowerCase();
         if (!StringHelper.isNotEmpty(key)) {
             key = fixedKey;
         }
         String step4Url= StringCodec.mix(key, key);

         // The key that is actually used is the lowercase digest of the key mixed with itself; it
         // is mixed into the twice-encoded URL.
         fixedKey= StringCodec.digest(step4Url).toLowerCase();
         String step6Url= StringCodec.mix(step3Url, fixedKey);
         return step6Url;
     }



     public static String hashText(String rawText)
     {
         return HashUtil.hash(rawText);
     }

     public static String buildKey(String rawLink)
     {
         String step2Data= StringCodec.encode(rawLink,"UTF8");
         String mixKey= StringCodec.digest(rawLink).toLowerCase();
         byte[] CipherValArr= CipherConstants.offsets;
         String step3Data= StringCodec.substring(mixKey, CipherValArr[3], CipherValArr[62])+step2Data+StringCodec.substring(mixKey,CipherValArr[62],mixKey.length());

         // the encoded data is surrounded by padding of table-defined lengths
         String step4Data= HashUtil.padding(CipherValArr[46])+
                 StringCodec.encode(step3Data,"UTF8")+
                 HashUtil.padding(CipherValArr[63]);

         return step4Data;
     }

     public static boolean isTsSegment(String name)
     {
         // Matches ".ts" anywhere in the name, not only as a suffix, so a name such as "a.tsx/b"
         // also returns true.
         return name.contains(".ts");
     }

     public static boolean isM3u8Url(String name)
     {
         return name.contains(".m3u8");
     }

     public static String extractSegment(String encodedPath, String prefixToken, int trimCount)
     {
         String decodedPath = "";
         try {
             decodedPath = HashUtil.decode(encodedPath);
             if (decodedPath.startsWith(prefixToken)) {
                 // Strips the prefix and then trimCount trailing characters: a decoded "abcXYZ12"
                 // with prefix "abc" and trimCount 2 gives "XYZ". A missing prefix, a failed
                 // decode or a trimCount too large for the remaining text all end in the empty
                 // string.
                 return decodedPath.substring(prefixToken.length(), decodedPath.length() - trimCount);

             }
         } catch (Exception e) {
         }
         return "";
     }

     public static String toUtf8(String content)
     {
         return StringCodec.decode(content,"UTF8");
     }


     public static long decryptBlock(long data, long key)
     {
         // Both block methods derive the same 16 subkeys; decryption differs only in walking them
         // from 15 down to 0.
         long[] subkeys = CipherConstants.generateSubkeys(key);

         data = CipherConstants.permute(CipherConstants.initialPermutation, 64, data);
         int left = (int) (data >> 32);
         int right = (int) data;
         // Each Feistel round keeps the old right half as the new left and XORs the round output
         // into the old left, so running the rounds with the reversed key order undoes encryption.
         for (int i = 15; i >= 0; i--) {
             int temp = right;
             right = left ^ CipherConstants.round(right, subkeys[i]);
             left = temp;
         }
         // The halves are recombined with right in the high word, cancelling the swap left by the
         // last round before the final permutation.
         long swapped = ((long) left & 0xFFFFFFFFL) | (((long) right & 0xFFFFFFFFL) << 32);
         return CipherConstants.permute(CipherConstants.finalPermutation, 64, swapped);
     }


     public static long encryptBlock(long data, long key)
     {
         long[] subkeys = CipherConstants.generateSubkeys(key);
         data = CipherConstants.permute(CipherConstants.initialPermutation, 64, data);
         int left = (int) (data >> 32);
         int right = (int) data;
         for (int i = 0; i < 16; i++) {
             int temp = right;
             right = left ^ CipherConstants.round(right, subkeys[i]);
             left = temp;
         }
         long swapped = ((long) left & 0xFFFFFFFFL) | (((long) right & 0xFFFFFFFFL) << 32);
         return CipherConstants.permute(CipherConstants.finalPermutation, 64, swapped);
     }

     public static String mixKey(String base, String fallback)
     {
         return StringCodec.mix(base, fallback);
     }

     public static long cipherLength(byte[] source, byte[] seed)
     {
         // Only array lengths matter here: both arrays are zero-filled, so the result depends on
         // source.length and seed.length alone.
         byte[] blank = new byte[source.length];
         byte[] paddedIn = ByteLongCodec.pad(blank, new byte[seed.length]);
         return ByteLongCodec.mix(paddedIn.length, seed.length);
     }


     public static String transformString(String text, String key) {
         return StringCodec.transform(text, key);
     }

     public static byte[] xorWithKey(byte[] data, byte[] key) {
         byte[] buffer1 = data.clone();
         byte[] buffer2 = key.clone();
         // The data is padded to whole blocks with the key's help; the loop below relies on
         // packetInts having a length that is a multiple of 8.
         byte[] packetInts = ByteLongCodec.pad(buffer1, buffer2);

         long previousIV=0;
         byte[] dest = new byte[packetInts.length];
         // Only the first 8 bytes of the key are used as the mixing value.
         long keyNum = ByteLongCodec.readLong(buffer2, 0);

         // each 8-byte block is mixed with the key and chained with the previous input block
         for (int i = 0; i < packetInts.length; i += 8) {
             long num = ByteLongCodec.readLong(packetInts, i);

             long utilInt = ByteLongCodec.mix(num, keyNum);

             // The mixed block is XORed with the previous input block, not the previous output;
             // the first block is XORed with 0, so it passes through unchanged.
             ByteLongCodec.writeLong(dest, i, previousIV ^ utilInt);
             previousIV = num;
         }

         return dest;
     }


     public static String buildPattern(int[] order, int[] lowerIndexes, int[] upperIndexes, int[] digitIndexes, int[] symbolIndexes) {
         String[] lowerLetters = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r",
                 "s", "t", "u", "v", "w", "x", "y", "z"};
         String[] upperLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                 "S", "T", "U", "V", "W", "X", "Y", "Z"};
         String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
         String[] symbols = {"~", "!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "_", "+", "{", "}", "\"", ":", "?",
                 ">", "<", ";", ".", ","};

         // collect the chosen characters; an index past the end falls back to the first entry
         String pool = "";
         for (int i = 0; i < lowerIndexes.length; i++) {
             int index = lowerIndexes[i];
             if (index >= 26) {
                 index = 0;
             }
             pool = pool + lowerLetters[index];
         }
         for (int i = 0; i < upperIndexes.length; i++) {
             int index = upperIndexes[i];
             if (index >= 26) {
                 index = 0;
             }
             pool = pool + upperLetters[index];
         }
         for (int i = 0; i < digitIndexes.length; i++) {
             int index = digitIndexes[i];
             if (index >= 10) {
                 index = 0;
             }
             pool = pool + digits[index];
         }
         for (int i = 0; i < symbolIndexes.length; i++) {
             int index = symbolIndexes[i];
             if (index >= 23) {
                 index = 0;
             }
             pool = pool + symbols[index];
         }

         int length = order.length;
         // The pool must hold at least order.length characters, and each order entry must be below
         // order.length. For example, lowerIndexes {0,1}, digitIndexes {2} and order {2,0,1} give
         // pool "ab2" and result "2ab".
         char[] chars = pool.substring(0, length).toCharArray();
         String[] pieces = new String[chars.length];
         for (int i = 0; i < chars.length; i++) {
             pieces[i] = String.valueOf(chars[i]);
         }

         String result = "";
         for (int i = 0; i < length; i++) {
             result = result + pieces[order[i]];
         }
         return result;
     }

     public static int letterIndex(String letter){
         // The map links "a" to 1 through "z" to 26; any other string finds no entry, and unboxing
         // the null result throws NullPointerException.
         Map map = new HashMap();
         for (int j = 97; j <= 122; j++)
         {
             String s=String.valueOf((char)j);
             map.put(s,j-96);
         }
         return (Integer)map.get(letter);
     }


     public static String generateToken(String secret, String requestPath, int stepLength) {
         SecureRandom random = new SecureRandom();
         StringBuffer token = new StringBuffer();
         int bound = HashUtil.alphabet.length - 1;
         for (int i = 0; i < stepLength; i++) {
             // The random suffix of stepLength characters makes two calls with the same secret and
             // path give different hashes.
             token.append(HashUtil.alphabet[random.nextInt(bound)]);
         }
         String result = requestPath + secret + token.toString();
         return HashUtil.hash(result);
     }

     public static String encodeUtf8Hex(String input) {
         return StringCodec.encode(input,"UTF8");
     }

     public static String buildSignedUrl(String domain,String token, String path, int expireHours) {

         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         Date currentDate = new Date();
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(currentDate);
         // The expiry is the current time plus expireHours hours, turned into whole seconds since
         // the parsed 1970 date.
         calendar.add(Calendar.HOUR, expireHours);
         Date expireDate = calendar.getTime();


         Date fixedDate;
         try {
             // The epoch date is parsed in the default time zone, so the seconds count is offset
             // by that zone's difference from UTC.
             fixedDate = simpleDateFormat.parse("1970-01-01 00:00:00");
         } catch (ParseException e) {
             throw new RuntimeException("ParseException error:  {}", e);
         }

         double doubleTime = (expireDate.getTime() - fixedDate.getTime()) / 1000;
         String expireTs = String.valueOf((long) doubleTime);

         String requestPath = path;
         // The signed message is exactly the path plus the "?e=" expiry query, so the receiver
         // must rebuild this same string to check the signature.
         String requestUrl = requestPath + "?e=" + expireTs;

         String signature;
         try {
             // The token's UTF-8 bytes act as the HMAC key; the domain is not part of the signed
             // message and is only prefixed to the signature.
             SecretKeySpec secretKeySpec = new SecretKeySpec(token.getBytes("UTF-8"), "HmacSHA1");
             Mac mac = Mac.getInstance("HmacSHA1");
             mac.init(secretKeySpec);
             byte[] byteArray = mac.doFinal(requestUrl.getBytes("UTF-8"));
             try {
                 signature = new String(Base64Encoder.encode(byteArray, 10), "US-ASCII");
             } catch (UnsupportedEncodingException e) {
                 throw new AssertionError(e);
             }
         } catch (Exception e) {
             e.printStackTrace();
             // On any failure the signature stays null, and the returned URL then ends in
             // "domain:null".
             signature = null;
         }

         // For path "/v.mp4", expiry 3600 and domain "d" the result is "/v.mp4?e=3600&token=d:"
         // followed by the Base64 signature.
         return requestUrl + "&token=" + domain + ":" + signature;
     }
 
 
     public static String normalize(String value)
     {
         return StringCodec.digest(value).toLowerCase();
     }

     public static boolean endsWithA(String name)
     {
         return name.endsWith("a");
     }

     public static boolean endsWithM3u8(String name)
     {
         return name.endsWith("m3u8");
     }

     public static String saltedDigest(String text)
     {
         // Fixed fragments are wrapped around the text before digesting, so the result differs
         // from normalize(text) for the same input.
         return StringCodec.digest(StringHelper.fragment(3, 20) + text + StringHelper.fragment(13, 29)).toLowerCase();
     }

     /** Returns a timestamp followed by a sequence number that wraps after 9999. */
     public static String nextSerial()
     {
         String result;
         // Locking on CipherConstants.class keeps the read, reset and increment of the shared
         // counter together, so concurrent callers never get the same sequence number.
         synchronized (CipherConstants.class) {
             String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
             StringBuilder builder = new StringBuilder().append(timestamp);
             String sequence;
             // Left-pads the current counter to at least three digits, so 7 becomes "007" while
             // 1234 stays as is; the counter is read before it is advanced.
             for (sequence = String.valueOf(CipherConstants.counter); sequence.length() < 3; sequence = "0" + sequence) {
             }
             // At 9999 the counter is reset to 0 and then incremented, so the call after "9999"
             // uses 1, not 0.
             if (CipherConstants.counter.longValue() == 9999L) {
                 CipherConstants.counter = 0L;
             }
             CipherConstants.counter = CipherConstants.counter + 1L;
             result = builder.append(sequence).toString();
         }
         return result;
     }
 
 }
