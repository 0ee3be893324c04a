/*
 * Describes one user-facing message presented according to an AlertType. Its text is given either
 * directly or as string resources, and it can also carry optional actions, an icon, an error code
 * and follow-up flags. The class implements Parcelable so it can be passed between Android
 * components. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR hands that constructor to the framework when an Alert is unparcelled. Nullable
 * numbers and the next action are stored as a presence flag followed by the value, so both sides
 * must agree on every flag.
 */
package kh.org.nbc.bakongauth.alert

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kh.org.nbc.bakongauth.view.activity.base.DialogHelper

data class Alert(
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val description: String? = null,
    @StringRes val descriptionRes: Int? = null,
    val okAction: AlertAction? = null,
    val negativeAction: AlertAction? = null,
    val cancelAction: AlertAction? = null,
    val dismissAction: AlertAction? = null,
    val type: AlertType = AlertType.DIALOG,
    val cancelable: Boolean = false,
    var exception: Throwable? = null,
    val restartApp: Boolean = false,
    val isRemoveDataRequired: Boolean = false,
    val nextAction: DialogHelper.NextAction? = null,
    val intent: Intent? = null,
    val errorCode: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    val isButtonVisible: Boolean = false,
) : Parcelable {

    /**
     * Reads the fields in writeToParcel's order. For a nullable Int it first reads the 0/1 flag
     * and reads the value only after a 1, so any change on one side must be mirrored here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(Alert::class.java.classLoader),
        parcel.readParcelable(Alert::class.java.classLoader),
        parcel.readParcelable(Alert::class.java.classLoader),
        parcel.readParcelable(Alert::class.java.classLoader),
        AlertType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readSerializable() as Throwable?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else DialogHelper.NextAction.valueOf(parcel.readString()!!),
        parcel.readParcelable(Alert::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * As an example, titleRes 42 is written as 1 then 42, while a null titleRes is written as a
     * single 0. Booleans become 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }

        parcel.writeString(description)

        if (descriptionRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionRes)
        }

        parcel.writeParcelable(okAction, flags)
        parcel.writeParcelable(negativeAction, flags)
        parcel.writeParcelable(cancelAction, flags)
        parcel.writeParcelable(dismissAction, flags)
        // Stored by constant name and restored with valueOf, which throws if the name matches no
        // AlertType constant.
        parcel.writeString(type.name)
        parcel.writeInt(if (cancelable) 1 else 0)
        // Travels through Java serialization and is cast back to Throwable on reading.
        parcel.writeSerializable(exception)
        parcel.writeInt(if (restartApp) 1 else 0)
        parcel.writeInt(if (isRemoveDataRequired) 1 else 0)

        if (nextAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(nextAction.name)
        }

        parcel.writeParcelable(intent, flags)

        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }

        if (iconRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes)
        }

        parcel.writeInt(if (isButtonVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Alert> {
            override fun createFromParcel(parcel: Parcel): Alert {
                return Alert(parcel)
            }

            override fun newArray(size: Int): Array<Alert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
