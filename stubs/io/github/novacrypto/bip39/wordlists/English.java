/*
 * Replacement for the English BIP39 word list of the mnemonic library the app was built against;
 * org.web3j:crypto holds the words (see MnemonicGenerator).
 */
package io.github.novacrypto.bip39.wordlists;

public enum English {
    INSTANCE
}
