/*
 * Replacement for the BIP39 mnemonic generator the app was built against, which no registry
 * serves. Written from the app's callers: org.web3j:crypto does the work with the English word list.
 */
package io.github.novacrypto.bip39;

import io.github.novacrypto.bip39.wordlists.English;
import org.web3j.crypto.MnemonicUtils;

public final class MnemonicGenerator {

    /** Receives the mnemonic: its words with a space between each two. */
    public interface Target {
        void append(CharSequence string);
    }

    /**
     * The word list is ignored; web3j's English words are always used.
     */
    public MnemonicGenerator(English wordList) {
    }

    public void createMnemonic(byte[] entropy, Target target) {
        target.append(MnemonicUtils.generateMnemonic(entropy));
    }
}
