/*
 * Checks Security round trips for files and for strings under the default setup, under DES and
 * under DES with a key path. It also checks that SEED.decryptString reads text that Bouncy
 * Castle's SEED cipher sealed under the same key.
 */
package kr.co.syritro.sys.util.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecurityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void filesAreEncryptedAndDecryptedUnderTheDefaultKey() throws Exception {
		byte[] plain = "인증서 정책 #OID#\n1.2.410.200004\n".getBytes("UTF-8");
		File in = folder.newFile(), encrypted = folder.newFile(), out = folder.newFile();
		Files.write(in.toPath(), plain);
		Security security = new Security();
		security.encryptFile(in.getPath(), encrypted.getPath());
		// The encrypted file must differ from the plain bytes, so the round trip below is not a
		// plain copy.
		assertFalse(Arrays.equals(plain, Files.readAllBytes(encrypted.toPath())));
		security.decryptFile(encrypted.getPath(), out.getPath());
		assertArrayEquals(plain, Files.readAllBytes(out.toPath()));
	}

	@Test
	public void eachInstanceUsesAKeyOfItsOwnAlgorithm() throws Exception {
		Security aes = new Security();
		assertEquals("원문 text", aes.decrypt(aes.encrypt("원문 text")));
		Security des = new Security();
		des.setAlgorithm(Security.ALG_DES);
		assertEquals("원문 text", des.decrypt(des.encrypt("원문 text")));
		Security desKeyFile = new Security();
		desKeyFile.setAlgorithm(Security.ALG_DES);
		// The keys folder does not exist yet in the fresh temporary folder.
		desKeyFile.setKeyPath(new File(folder.getRoot(), "keys/des.key").getPath());
		assertEquals("원문 text", desKeyFile.decrypt(desKeyFile.encrypt("원문 text")));
	}

	@Test
	public void seedDecryptsTextMadeUnderItsKeyWithBouncyCastle() throws Exception {
		// The key is read from SEED's private static KEY field, so the test encrypts under exactly
		// that key.
		Field key = SEED.class.getDeclaredField("KEY");
		key.setAccessible(true);
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SEEDEngine());
		cipher.init(true, new KeyParameter((byte[]) key.get(null)));
		byte[] plain = "응답 결과 data".getBytes("euc-kr");
		// getOutputSize only reserves room, so the lengths returned by processBytes and doFinal
		// are added and copyOf keeps just the bytes written before the Base64 step.
		byte[] sealed = new byte[cipher.getOutputSize(plain.length)];
		int length = cipher.processBytes(plain, 0, plain.length, sealed, 0);
		length += cipher.doFinal(sealed, length);
		assertEquals("응답 결과 data", SEED.decryptString(Base64.Encode(Arrays.copyOf(sealed, length))));
	}
}
